/*
 * Robolectric tests for ResourcesHelper, which unpacks an expansion archive (.obb zip) from
 * external storage into the app's files folder. It reports to its listener 0 when the files are
 * ready and -1 when the archive is missing, cannot be unpacked, or its path cannot be resolved.
 * Each test writes an archive or leaves it out, then calls prepare. It then checks the unpacked
 * files and the codes gathered in results.
 */
package com.hy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesHelperTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Collects each reported code in order. prepare can run twice in one test, so the list holds
     * both runs.
     */
    private final List<Integer> results = new ArrayList<>();

    private ResourcesHelper prepare() {
        ResourcesHelper helper = new ResourcesHelper(context);
        helper.setListener(results::add);
        helper.prepare();
        return helper;
    }

    /**
     * Writes every named entry with the same text, and falls back to warm.png and cold.png when no
     * names are given. mkdirs creates the obb folder, which may not exist yet on the emulated
     * storage.
     */
    private static void writeObb(File obb, String content, String... names) throws Exception {
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (String name : names.length > 0 ? names : new String[] {"warm.png", "cold.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(content.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    public void unpacksTheObbOnceAndReportsReady() throws Exception {
        // The archive name carries 1, and the files are expected under obb/1.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.hy.app/main.1.com.hy.app.obb");
        writeObb(obb, "first");
        ResourcesHelper helper = prepare();
        File warm = new File(context.getFilesDir(), "obb/1/warm.png");
        assertEquals(warm.getPath(), helper.getObbPath(context, "warm.png"));
        assertEquals("first", new String(Files.readAllBytes(warm.toPath()), StandardCharsets.UTF_8));
        // The archive is rewritten with new content and prepared again, yet warm.png still reads
        // first: an already-unpacked folder is not overwritten.
        writeObb(obb, "second");
        prepare();
        assertEquals("first", new String(Files.readAllBytes(warm.toPath()), StandardCharsets.UTF_8));
        assertEquals(List.of(0, 0), results);
    }

    @Test
    public void anObbThatCannotBeUnpackedIsReportedAndLeavesNothingBehind() throws Exception {
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.hy.app/main.1.com.hy.app.obb");
        File folder = new File(context.getFilesDir(), "obb/1");
        // An entry climbing out of the folder: nothing is written outside it.
        writeObb(obb, "evil", "warm.png", "cold.png", "../../evil.png");
        prepare();
        assertFalse(new File(context.getFilesDir(), "evil.png").exists());
        // The rejected unpack removes the whole folder, even though two good entries come before
        // the bad one.
        assertFalse(folder.exists());
        // A truncated archive after two good entries: the partial folder is not taken as ready.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // end is the stream size right after each entry header, so after the loop it marks where
        // dusk.png's data starts. Cutting the file there drops that data and the zip's central
        // directory.
        int end = 0;
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[] {"warm.png", "cold.png", "dusk.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                end = bytes.size();
                zip.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        Files.write(obb.toPath(), Arrays.copyOf(bytes.toByteArray(), end));
        prepare();
        assertFalse(folder.exists());
        // Each failed prepare reports -1, and neither reports 0.
        assertEquals(List.of(-1, -1), results);
    }

    @Test
    public void missingObbIsRefusedByTheLicenceCheckAndNothingDownloads() {
        // With no archive written, prepare reports -1.
        prepare();
        assertEquals(List.of(-1), results);
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // After the refusal, no download request was queued.
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void noObbPathReportsFailure() {
        // Removing the app's own package from the package manager leaves prepare unable to resolve
        // an archive path, which is reported as -1.
        shadowOf(context.getPackageManager()).removePackage(context.getPackageName());
        prepare();
        assertEquals(List.of(-1), results);
    }
}
