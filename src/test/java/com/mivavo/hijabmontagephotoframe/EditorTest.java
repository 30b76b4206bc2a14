package com.mivavo.hijabmontagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorPickerView;
import app.sticker.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

   /** Opens the editor as FrameAdapter does: the frame in the application, then the activity. */
   private EditorActivity openEditor() {
      YunnikahApplication app = (YunnikahApplication) RuntimeEnvironment.getApplication();
      app.cachedBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
      EditorActivity editor = Harness.start(EditorActivity.class, new Intent(app, EditorActivity.class));
      ShadowLooper.idleMainLooper();
      return editor;
   }

   @Test
   public void editorMakesAndSavesAMontage() throws Exception {
      EditorActivity editor = openEditor();
      View screen = editor.getWindow().getDecorView();
      assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            Arrays.asList(shadowOf(editor).getLastRequestedPermission().requestedPermissions));

      Harness.click(screen, "Photo");
      Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
      assertEquals("image/*", pick.getType());
      File photo = File.createTempFile("photo", ".png");
      try (FileOutputStream out = new FileOutputStream(photo)) {
         Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
      assertEquals(80, editor.photoView.getDrawable().getIntrinsicHeight());

      ((SeekBar) editor.findViewById(R.id.sbFrame)).setProgress(150);
      assertNotNull(editor.mainImage.getColorFilter());
      ((SeekBar) editor.findViewById(R.id.sbPhoto)).setProgress(50);
      assertNotNull(editor.photoView.getColorFilter());

      RecyclerView overlayList = editor.findViewById(R.id.rvOverlay);
      EditorActivity.OverlayAdapter overlays = (EditorActivity.OverlayAdapter) overlayList.getAdapter();
      overlayList.getChildAt(1).performClick();
      assertSame(overlays.items.get(1), editor.selectedItem);
      assertEquals(View.VISIBLE, editor.overlayView.getVisibility());
      editor.overlaySeekBar.setProgress(120);
      assertEquals(120, editor.overlayAlpha);
      Harness.idleUntil(() -> editor.overlayView.getDrawable() != null);

      Harness.click(screen, "Color");
      Dialog dialog = ShadowDialog.getLatestDialog();
      editor.colorPicker.setColor(Color.BLUE);
      dialog.findViewById(R.id.btnOk).performClick();
      assertEquals(Color.BLUE, editor.app.defaultColor);
      assertEquals(Color.BLUE, ((ColorDrawable) editor.montage.getBackground()).getColor());
      assertFalse(dialog.isShowing());

      Harness.click(screen, "Sticker");
      assertEquals(View.VISIBLE, EditorActivity.stickerView.getVisibility());
      assertEquals(1, EditorActivity.stickerView.getTotalSize());

      Harness.click(screen, "Save");
      String saved = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
      Bitmap montage = BitmapFactory.decodeFile(saved);
      assertTrue(saved.contains(Environment.DIRECTORY_PICTURES));
      assertEquals(editor.montage.getWidth(), montage.getWidth());
      assertEquals(editor.montage.getHeight(), montage.getHeight());
   }

   @Test
   public void brightnessKeepsTheMiddleBrightensAboveAndDarkensBelow() {
      assertEquals(128, brightnessOfGray(100));
      assertTrue(brightnessOfGray(150) > 128);
      assertTrue(brightnessOfGray(50) < 128);
   }

   private static int brightnessOfGray(int progress) {
      Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      Bitmap gray = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      gray.eraseColor(Color.rgb(128, 128, 128));
      Paint paint = new Paint();
      paint.setColorFilter(EditorActivity.brightnessFilter(progress));
      new Canvas(pixel).drawBitmap(gray, 0, 0, paint);
      return Color.red(pixel.getPixel(0, 0));
   }

   @Test
   public void cancelledColourLeavesTheFrameColour() {
      EditorActivity editor = openEditor();
      int before = editor.app.defaultColor;
      Harness.click(editor.getWindow().getDecorView(), "Color");
      editor.colorPicker.setColor(Color.GREEN);
      ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      assertEquals(before, editor.app.defaultColor);
   }

   @Test
   public void colourWheelDrawsItsRingsAnewAtANewSize() {
      ColorPickerView picker = new ColorPickerView(RuntimeEnvironment.getApplication());
      picker.layout(0, 0, 400, 400);
      picker.layout(0, 0, 200, 200);
      RectF ring = new RectF();
      picker.ringPath.computeBounds(ring, true);
      assertTrue(ring + " within " + picker.outerRect, picker.outerRect.contains(ring));
   }

   @Test
   public void deletingTheLastStickerHidesTheStickerLayer() {
      EditorActivity editor = openEditor();
      Harness.click(editor.getWindow().getDecorView(), "Sticker");
      EditorActivity.stickerView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
      float[] corner = EditorActivity.stickerView.stickers.get(0).pointBuffer;
      touch(MotionEvent.ACTION_DOWN, 1, 1);
      touch(MotionEvent.ACTION_UP, 1, 1);
      touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
      touch(MotionEvent.ACTION_UP, corner[0], corner[1]);
      assertEquals("the hidden handle of an unselected sticker deletes nothing", 1, EditorActivity.stickerView.getTotalSize());
      touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
      touch(MotionEvent.ACTION_UP, corner[0], corner[1]);
      assertEquals(0, EditorActivity.stickerView.getTotalSize());
      assertEquals(View.GONE, EditorActivity.stickerView.getVisibility());
   }

   @Test
   public void savingKeepsEverySticker() {
      openEditor();
      Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
      red.eraseColor(Color.RED);
      EditorActivity.stickerView.addSticker(red);
      EditorActivity.stickerView.stickers.get(0).matrix.postTranslate(-100, -100);
      EditorActivity.stickerView.addSticker(red);
      EditorActivity.stickerView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
      Bitmap saved = EditorActivity.stickerView.flattenWithStickers(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
      for (StickerItem sticker : EditorActivity.stickerView.stickers) {
         assertEquals(Color.RED, saved.getPixel((int) sticker.pointBuffer[8], (int) sticker.pointBuffer[9]));
      }
   }

   private static void touch(int action, float x, float y) {
      long now = SystemClock.uptimeMillis();
      EditorActivity.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
   }
}
