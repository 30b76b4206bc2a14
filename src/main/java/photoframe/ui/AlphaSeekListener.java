package photoframe.ui;

import android.widget.SeekBar;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EditorActivity editor;

  public AlphaSeekListener(EditorActivity editor) {
    this.editor = editor;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.editor.overlayAlpha = this.editor.overlaySeekBar.getProgress();
    this.editor.overlayView.setAlpha(this.editor.overlayAlpha);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
