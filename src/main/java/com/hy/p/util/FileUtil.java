package com.hy.p.util;

import java.io.File;

public class FileUtil {

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static boolean createDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
