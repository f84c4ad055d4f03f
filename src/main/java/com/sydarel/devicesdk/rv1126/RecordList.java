/*
 * Holds the answer to a recording query: a result code, a file count and a list of RecvFileInfo
 * entries. Each entry gives a recording's type, size, and begin and end times as ints. The outer
 * toString prints the list through List.toString, which calls each entry's own toString, so a
 * logged result shows every file.
 */
package com.sydarel.devicesdk.rv1126;

import java.util.List;

public class RecordList {
    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly, bypassing the setters.
     */
    int resultcode;
    /**
     * filenum is stored independently of list, and nothing here keeps it equal to list.size().
     */
    int filenum;
    List<RecvFileInfo> list;

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public int getFilenum() {
        return filenum;
    }

    public void setFilenum(int filenum) {
        this.filenum = filenum;
    }

    public List<RecvFileInfo> getList() {
        return list;
    }

    public void setList(List<RecvFileInfo> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an outer RecordList instance.
     */
    public static class RecvFileInfo{
        int rec_type;
        int file_size;
        int begin_time;
        int end_time;

        public int getRec_type() {
            return rec_type;
        }

        public void setRec_type(int rec_type) {
            this.rec_type = rec_type;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        @Override
        public String toString() {
            return "RecvFileInfo{" +
                    "rec_type=" + rec_type +
                    ", file_size=" + file_size +
                    ", begin_time=" + begin_time +
                    ", end_time=" + end_time +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "RecordList{" +
                "resultcode=" + resultcode +
                ", filenum=" + filenum +
                ", list=" + list +
                '}';
    }
}
