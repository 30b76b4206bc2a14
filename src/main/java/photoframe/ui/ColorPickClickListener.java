package photoframe.ui;

import android.app.Dialog;
import android.view.View;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class ColorPickClickListener implements View.OnClickListener
{
  public final EditorActivity editor;
  public final EditorActivity.ColorCallback callback;
  public final Dialog dialog;
  
  public ColorPickClickListener(EditorActivity paramEditorActivity, EditorActivity.ColorCallback paramColorCallback, Dialog paramDialog) {
    this.editor = paramEditorActivity;
    this.callback = paramColorCallback;
    this.dialog = paramDialog;
  }

  public void onClick(View v) {
    int color = this.editor.colorPicker.getColor();
    // the callback applies the color to the frame background and remembers it
    this.callback.onColorPicked(color);
    this.dialog.dismiss();
  }
}
