package photoframe.ui;

import android.widget.SeekBar;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EditorActivity editor;

  public FilterSeekListener(EditorActivity paramEditorActivity) {
    this.editor = paramEditorActivity;
  }

  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    this.editor.touchedView.setColorFilter(EditorActivity.brightnessFilter(paramInt));
  }

  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
