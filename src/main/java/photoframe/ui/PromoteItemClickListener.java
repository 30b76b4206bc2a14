package photoframe.ui;

import android.view.View;

import com.bumptech.glide.Glide;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class PromoteItemClickListener implements View.OnClickListener
{
  public final EditorActivity.CategoryAdapter holder;
  public final int position;
  
  public PromoteItemClickListener(EditorActivity.CategoryAdapter paramCategoryAdapter, int paramInt) {
    this.holder = paramCategoryAdapter;
    this.position = paramInt;
  }

  public void onClick(View v) {
    EditorActivity.CategoryAdapter activity = this.holder;
    activity.editor.selectedItem = activity.items.get(position);
    activity.editor.overlayView.setVisibility(View.VISIBLE);
    Glide.with(activity.editor).load(Integer.valueOf(activity.editor.selectedItem.resId)).into(activity.editor.overlayView);
    activity.editor.overlaySeekBar.setMax(150);
    activity.editor.overlaySeekBar.setKeyProgressIncrement(1);
    activity.editor.overlaySeekBar.setProgress(75);
    activity.editor.selectedPosition = activity.editor.overlaySeekBar.getProgress();
    activity.editor.overlayView.setAlpha(activity.editor.selectedPosition);
    activity.editor.overlaySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(activity.editor));
  }
}
