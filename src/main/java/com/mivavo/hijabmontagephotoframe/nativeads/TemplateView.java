package com.mivavo.hijabmontagephotoframe.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.shape.ShapeFrame;

import c.c.b.a.a.r.j;

// The menu's native ad: the style's background with the ad's headline.
public class TemplateView extends TextView {

   public TemplateView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setStyles(ShapeFrame styles) {
      this.setBackground(styles.background);
   }

   public void setNativeAd(j nativeAd) {
      this.setText(nativeAd.getHeadline());
   }
}
