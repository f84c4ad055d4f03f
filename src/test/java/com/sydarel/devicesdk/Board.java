/*
 * Tests replace the whole key=value file with write and check one key with read.
 */
package com.sydarel.devicesdk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The board file that the device stand-in reads and writes back to (DEVICESDK_BOARD). */
final class Board
{
    /**
     * Resolved once at class load; with DEVICESDK_BOARD unset, Paths.get gets null and the class
     * fails to initialise.
     */
    static final Path FILE = Paths.get(System.getenv("DEVICESDK_BOARD"));

    static void write(String... lines) throws IOException
    {
        // Overwrites the file; with no lines it holds a single newline, so every key is gone.
        Files.write(FILE, (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static String read(String key) throws IOException
    {
        for (String line : Files.readAllLines(FILE, StandardCharsets.UTF_8))
        {
            if (line.startsWith(key + "="))
            {
                return line.substring(key.length() + 1);
            }
        }
        // The first line with the key wins; null when no line has it.
        return null;
    }
}
