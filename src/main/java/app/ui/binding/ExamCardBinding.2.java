/*
 * Abstract base for an exam card binding. It holds the card's images, buttons, title and five
 * included bindings (a header, three detail rows and a badge), plus the exam and handler variables
 * that the subclass fills through the two abstract setters. It reserves five observable field
 * slots for that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.home.AvailableExam;
import com.google.android.material.button.MaterialButton;

import app.home.ExamCardHandler;

public abstract class ExamCardBinding extends ViewDataBinding {
   /**
    * Variable values the binding reads; they are not final, so setExam() and setHandler()
    * implementations can replace them.
    */
   public AvailableExam exam;
   public ExamCardHandler handler;
   public final AppCompatImageView firstImage;
   public final AppCompatImageView secondImage;
   public final CardHeaderBinding headerItem;
   public final MaterialButton startButton;
   public final MaterialButton secondaryButton;
   public final DetailRowBinding firstDetail;
   public final DetailRowBinding secondDetail;
   public final CardBadgeBinding badgeItem;
   public final DetailRowBinding thirdDetail;
   public final TextView titleText;

   public ExamCardBinding(Object bindingComponent, View root, AppCompatImageView firstImage,
         AppCompatImageView secondImage, CardHeaderBinding headerItem,
         MaterialButton startButton, MaterialButton secondaryButton,
         DetailRowBinding firstDetail, DetailRowBinding secondDetail, CardBadgeBinding badgeItem,
         DetailRowBinding thirdDetail, TextView titleText) {
      // Five slots for observable values watched by the subclass.
      super(bindingComponent, root, 5);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.headerItem = headerItem;
      this.startButton = startButton;
      this.secondaryButton = secondaryButton;
      this.firstDetail = firstDetail;
      this.secondDetail = secondDetail;
      this.badgeItem = badgeItem;
      this.thirdDetail = thirdDetail;
      this.titleText = titleText;
   }

   public abstract void setHandler(ExamCardHandler handler);

   public abstract void setExam(AvailableExam exam);
}
