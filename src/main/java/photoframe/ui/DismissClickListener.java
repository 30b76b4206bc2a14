package photoframe.ui;

import android.app.Dialog;
import android.view.View;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class DismissClickListener implements View.OnClickListener {
  public final EditorActivity editor;
  public final Dialog dialog;

  public DismissClickListener(EditorActivity paramEditorActivity, Dialog paramDialog) {
    this.editor = paramEditorActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
