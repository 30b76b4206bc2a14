package photoframe.ui;

import android.widget.SeekBar;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EditorActivity editor;

  public ColorSeekListener(EditorActivity paramEditorActivity) {
    this.editor = paramEditorActivity;
  }

  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    this.editor.mainImage.setColorFilter(EditorActivity.brightnessFilter(paramInt));
  }

  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
