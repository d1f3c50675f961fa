/*
 * Shows a user card. It inflates its layout into itself and keeps the phone label, start and end
 * address labels and the call button. setData copies a UserCardAdapter's values into them. The
 * label shows lastTel, while the full number goes into tel, which the call button's listener reads
 * when tapped.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenor.module.uicomponent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;

public class UserCardForMapView extends FrameLayout {

   /**
    * Null until setData receives non-null data; while it is empty, the call listener shows a toast
    * instead of dialing.
    */
   public String tel = null;

   public ImageView callButton;

   public TextView phoneView;

   public TextView fromView;

   public TextView toView;


   public UserCardForMapView(Context context) {

      super(context);
      initViews(context);
   }

   public UserCardForMapView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initViews(context);
   }

   public final void initViews(Context context) {
      // Passing this as root attaches the inflated views to the card, so the findViewById calls
      // below search them.
      LayoutInflater.from(context).inflate(R.layout.layout_usercard_formap, this);

      findViewById(R.id.card_user_info);
      LinearLayout userHeader = findViewById(R.id.user_header);
      CircleImageView imageView = findViewById(R.id.iv_header_img);
      phoneView = (TextView) findViewById(R.id.tv_phone);
      ImageView line = (ImageView) findViewById(R.id.line);
      fromView = (TextView) findViewById(R.id.tv_from_poi);
      toView = (TextView) findViewById(R.id.tv_to_poi);
      callButton = (ImageView) findViewById(R.id.iv_call);
      // The listener keeps this card and reads tel only at click time, so setData may come after
      // this.
      callButton.setOnClickListener(new CallClickListener(this));
   }

   public void setData(UserCardAdapter data) {
      // Null data leaves the earlier text and tel unchanged.
      if (data != null) {
         phoneView.setText(data.getLastTel());
         fromView.setText(data.getStartAddr());
         toView.setText(data.getEndAddr());
         tel = data.getTel();
      }

   }

   /**
    * Plain value holder. Because it implements Serializable, it can be put into a Bundle or Intent
    * extra.
    */
   public static class UserCardAdapter implements Serializable {

      public String img;

      public String lastTel;

      public String startAddr;

      public String endAddr;

      public String tel;

      public UserCardAdapter(String img, String lastTel, String startAddr, String endAddr,
            String tel) {
         super();
         this.img = img;
         this.lastTel = lastTel;
         this.startAddr = startAddr;
         this.endAddr = endAddr;
         this.tel = tel;
      }

      public String getImg() {
         return img;
      }

      public String getLastTel() {
         return lastTel;
      }

      public String getStartAddr() {
         return startAddr;
      }

      public String getEndAddr() {
         return endAddr;
      }

      public String getTel() {
         return tel;
      }
   }

}
