/*
 * Drives the feedback screen from start to submission under Robolectric, and checks what the stub
 * service stored. A content provider lists test-written PNG files as the device's images. The test
 * reaches the feedback screen through the settings screen, picks a question type, and fills in the
 * description and phone. It picks three pictures in the picker screen, then deletes the first one
 * in the preview screen. Those two screens are built by hand from the intents the feedback screen
 * started, and their results are handed back with receiveResult. Finally it checks that an empty
 * form is refused and that text alone is saved without images.
 */
package com.fenvalor.siteselection;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalor.siteselection.ui.my.activity.FeedBackActivity;
import com.fenvalor.siteselection.ui.my.activity.SettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a question type, text, phone and pictures picked on the device. */
public class FeedBackTest extends ServiceTestBase {

    /** The device's MediaStore images: the PNG files a test wrote. */
    public static class Media extends ContentProvider {
        /**
         * Static so the test method can fill it before the provider exists. The test clears it
         * first, so files from an earlier run are not listed. Its order is the order of the cursor
         * rows, and so the order of the picker's grid.
         */
        static final List<File> IMAGES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order are all ignored, so every query
            // returns one row per file in IMAGES. The DATA column carries the absolute path, so a
            // reader can open the file directly.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
            for (File f : IMAGES) {
                cursor.addRow(new Object[]{f.getAbsolutePath(), f.getName()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. It needs no setup, because its data
            // lives in the static list.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert returns null, and delete and update report zero
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reaches the feedback screen the way a user does. The row click on the settings screen is
     * only recorded, so the recorded intent is used to build the feedback activity, and any extras
     * the settings screen adds are kept.
     */
    private FeedBackActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_feed_back).performClick();
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Taps a cell of the picture grid and returns what it started for a result. */
    private static ShadowActivity.IntentForResult tapCell(FeedBackActivity feedback, int cell) {
        RecyclerView grid = feedback.findViewById(R.id.recyclerview);
        // getChildAt counts laid-out child views, so the cell must be on screen. On an empty grid,
        // cell 0 is the add cell that opens the picker. After pictures are added, cell 0 is the
        // first picture.
        grid.getChildAt(cell).performClick();
        return shadowOf(feedback).getNextStartedActivityForResult();
    }

    /** The intent as the started screen gets it on a device: a parcelled copy, not the caller's objects. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end, so it is rewound before the copy is read
        // back. Without this step, createFromParcel would read past the data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Returns the parcel to its pool. The copy no longer depends on it.
        parcel.recycle();
        return copy;
    }

    @Test
    public void feedBackWithPictures() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        // mkdirs because the files directory starts empty in a fresh test environment.
        dir.mkdirs();
        Media.IMAGES.clear();
        for (int i = 0; i < 3; i++) {
            // Widths differ so each picture can be recognised after the service re-encodes it. For
            // example, i = 2 gives a 42×30 bitmap filled with rgb(120, 100, 200).
            Bitmap bitmap = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(60 * i, 100, 200));
            File file = new File(dir, "IMG_" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Media.IMAGES.add(file);
        }
        // MediaStore's authority is "media", so image queries the app makes through MediaStore
        // URIs reach the Media provider above.
        Robolectric.setupContentProvider(Media.class, "media");
        signIn();
        FeedBackActivity feedback = open();

        feedback.findViewById(R.id.ll_question_type).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the third entry; the service later records this choice as type 3.
        picker.getListView().performItemClick(null, 2, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work the dialog posted to the main thread before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("功能使用问题", ((TextView) feedback.findViewById(R.id.tv_question)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_describe)).setText("定位偏移");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13812345678");

        // pick three pictures on the device
        ShadowActivity.IntentForResult pick = tapCell(feedback, 0);
        // The picker is built from a parcelled copy of the feedback screen's intent, so it gets
        // the extras as a device would deliver them.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, delivered(pick.intent)).setup().get();
        for (int i = 0; i < 3; i++) {
            // Selects all three files the provider listed, in grid order.
            grid.gridView.performItemClick(grid.gridView.getChildAt(i), i, i);
        }
        grid.btnOk.performClick();
        // Passes the picker's result code and intent to the feedback screen. The request code
        // comes from the recorded start, so the screen can tell this result from others.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Three pictures plus the add cell.
        assertEquals(4, ((RecyclerView) feedback.findViewById(R.id.recyclerview)).getChildCount());

        // preview the first and delete it: two pictures and the add cell remain
        ShadowActivity.IntentForResult preview = tapCell(feedback, 0);
        // A filled cell opens the preview-with-delete screen, not the picker.
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.intent.getComponent().getClassName());
        ImagePreviewDelActivity del = Robolectric.buildActivity(ImagePreviewDelActivity.class, delivered(preview.intent)).setup().get();
        del.btnDel.performClick();
        // Back finishes the preview, so its result code and intent can be read just below.
        del.onBackPressed();
        shadowOf(feedback).receiveResult(preview.intent, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Two pictures left plus the add cell.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recyclerview)).getChildCount());

        feedback.findViewById(R.id.btn_save).performClick();
        // The upload and save run against the stub service off the main thread, so the test waits
        // until the screen closes itself.
        waitFor(feedback::isFinishing);
        assertEquals("反馈提交成功", latestToast());

        JsonObject saved = server.feedbacks().get(0);
        assertEquals(3, saved.get("type").getAsInt());
        assertEquals("定位偏移", saved.get("remark").getAsString());
        assertEquals("13812345678", saved.get("contactPhone").getAsString());
        JsonArray images = saved.getAsJsonArray("images");
        // Only the two remaining pictures were uploaded; the deleted first one was not.
        assertEquals(2, images.size());
        // compressed to JPEG on the device and kept by the service: the second and third picture
        Set<Integer> widths = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(images.get(i).getAsJsonObject().get("url").getAsString()).openStream()) {
                byte[] served = readAll(in);
                // Bytes 0xFF 0xD8 open every JPEG file, so the PNGs were converted before upload.
                assertEquals((byte) 0xFF, served[0]);
                assertEquals((byte) 0xD8, served[1]);
                widths.add(BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());
            }
        }
        // A set, because the upload order is not fixed. Width 40 was IMG_0, the deleted picture;
        // 41 and 42 are IMG_1 and IMG_2, so the conversion kept pixel width.
        assertEquals(new HashSet<>(Arrays.asList(41, 42)), widths);

        // without pictures: an empty form is refused with the service's message and stays open,
        // the text alone is saved
        feedback = open();
        feedback.findViewById(R.id.btn_save).performClick();
        // Waits for the toast rather than asserting it at once, because the refusal arrives in the
        // service's response.
        waitFor(() -> "请填写反馈内容".equals(latestToast()));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_describe)).setText("只有文字");
        feedback.findViewById(R.id.btn_save).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("只有文字", server.feedbacks().get(1).get("remark").getAsString());
        // No "images" key at all, not an empty array.
        assertFalse(server.feedbacks().get(1).has("images"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Loops until read reports end of stream (-1). A buffer of 4096 bytes is never empty, so
        // read does not return 0 before the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
