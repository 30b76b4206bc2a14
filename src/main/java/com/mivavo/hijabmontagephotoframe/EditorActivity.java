package com.mivavo.hijabmontagephotoframe;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorPickerView;

import com.mivavo.hijabmontagephotoframe.custom.StickerBtn;

import photoframe.ui.ColorPickClickListener;
import photoframe.ui.ColorSeekListener;
import photoframe.ui.DismissClickListener;
import photoframe.ui.FilterSeekListener;
import photoframe.ui.OverlayClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

// The editor: the chosen frame laid over the user's photo, adjusted, decorated and saved.
public class EditorActivity extends AppCompatActivity {

   private static final int STORAGE_PERMISSION = 203;
   private static final int PICK_PHOTO = 301;
   // the brightness SeekBars' middle (their max is twice this)
   private static final int BRIGHTNESS_MIDDLE = 100;
   public static StickerBtn stickerView;
   public YunnikahApplication app;
   public FrameLayout montage;
   public ImageView mainImage;
   public ImageView photoView;
   public ImageView overlayView;
   public SeekBar overlaySeekBar;
   public int overlayAlpha;
   public OverlayItem selectedItem;
   public ColorPickerView colorPicker;

   public interface ColorCallback {
      void onColorPicked(int color);
   }

   public static ColorFilter brightnessFilter(int progress) {
      float offset = (progress - BRIGHTNESS_MIDDLE) * 255f / BRIGHTNESS_MIDDLE;
      return new ColorMatrixColorFilter(new float[] {
            1, 0, 0, 0, offset,
            0, 1, 0, 0, offset,
            0, 0, 1, 0, offset,
            0, 0, 0, 1, 0});
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_editor);
      this.app = (YunnikahApplication) this.getApplication();
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);

      this.montage = this.findViewById(R.id.flMontage);
      this.montage.setBackgroundColor(this.app.defaultColor);
      this.photoView = this.findViewById(R.id.ivPhoto);
      this.mainImage = this.findViewById(R.id.ivFrame);
      this.mainImage.setImageBitmap(this.app.cachedBitmap);
      this.overlayView = this.findViewById(R.id.ivOverlay);
      this.overlaySeekBar = this.findViewById(R.id.sbOverlay);
      stickerView = this.findViewById(R.id.stickerView);
      ((SeekBar) this.findViewById(R.id.sbFrame)).setOnSeekBarChangeListener(new ColorSeekListener(this));
      ((SeekBar) this.findViewById(R.id.sbPhoto)).setOnSeekBarChangeListener(new FilterSeekListener(this));

      RecyclerView overlays = this.findViewById(R.id.rvOverlay);
      overlays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      overlays.setAdapter(new OverlayAdapter(this, Arrays.asList(new OverlayItem(R.drawable.overlay_1), new OverlayItem(R.drawable.overlay_2))));
   }

   public void photoClick(View view) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("image/*");
      this.startActivityForResult(intent, PICK_PHOTO);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
         this.photoView.setImageURI(data.getData());
      }
   }

   public void colorClick(View view) {
      final Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.dialog_color);
      this.colorPicker = new ColorPickerView(this);
      this.colorPicker.setColor(this.app.defaultColor);
      ((FrameLayout) dialog.findViewById(R.id.flPicker)).addView(this.colorPicker);
      dialog.findViewById(R.id.btnOk).setOnClickListener(new ColorPickClickListener(this, new ColorCallback() {
         @Override
         public void onColorPicked(int color) {
            EditorActivity.this.montage.setBackgroundColor(color);
            EditorActivity.this.app.defaultColor = color;
         }
      }, dialog));
      dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(this, dialog));
      dialog.show();
   }

   public void stickerClick(View view) {
      stickerView.addSticker(BitmapFactory.decodeResource(this.getResources(), R.drawable.sticker));
      stickerView.setVisibility(View.VISIBLE);
   }

   public void saveClick(View view) {
      Bitmap bitmap = Bitmap.createBitmap(this.montage.getWidth(), this.montage.getHeight(), Bitmap.Config.ARGB_8888);
      this.montage.draw(new Canvas(bitmap));
      bitmap = stickerView.flattenWithStickers(bitmap);

      File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      dir.mkdirs();
      File file = new File(dir, "HijabMontage_" + System.currentTimeMillis() + ".jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
         Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
      } catch (IOException e) {
         Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
      }
   }

   public static class OverlayItem {
      public int resId;

      public OverlayItem(int resId) {
         this.resId = resId;
      }
   }

   public static class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      public EditorActivity editor;
      public List<OverlayItem> items;

      public OverlayAdapter(EditorActivity editor, List<OverlayItem> items) {
         this.editor = editor;
         this.items = items;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false);
         return new RecyclerView.ViewHolder(view) {
         };
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ((ImageView) holder.itemView).setImageResource(this.items.get(position).resId);
         holder.itemView.setOnClickListener(new OverlayClickListener(this, position));
      }

      @Override
      public int getItemCount() {
         return this.items.size();
      }
   }
}
