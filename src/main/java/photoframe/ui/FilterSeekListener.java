package photoframe.ui;

import android.widget.SeekBar;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EditorActivity editor;

  public FilterSeekListener(EditorActivity editor) {
    this.editor = editor;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.editor.photoView.setColorFilter(EditorActivity.brightnessFilter(progress));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
