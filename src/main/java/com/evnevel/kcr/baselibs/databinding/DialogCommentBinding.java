/*
 * Holds the fourteen required child views of a comment dialog whose root is a FrameLayout. They
 * are an EditText, three ImageViews, two LinearLayouts, a RecyclerView, five text views (two of
 * them AppCompatTextView) and two plain Views. bind resolves them against the root in declaration
 * order and passes them to the private constructor. The first one not found aborts with a
 * NullPointerException that names its resource. The root is cast to FrameLayout only after every
 * child has been found.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgCommentChoose;

  @NonNull
  public final ImageView imgCommentClose;

  @NonNull
  public final ImageView imgCommentPhoto;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linCommentBottom;

  @NonNull
  public final RecyclerView rvCommentPic;

  /**
   * Declared as AppCompatTextView, so a view with this ID that is not an AppCompatTextView fails
   * the assignment in bind with ClassCastException. The same holds for tvCommentQuote.
   */
  @NonNull
  public final AppCompatTextView tvCommentName;

  @NonNull
  public final TextView tvCommentNumb;

  @NonNull
  public final TextView tvCommentPost;

  @NonNull
  public final AppCompatTextView tvCommentQuote;

  @NonNull
  public final TextView tvCommentTitle;

  /**
   * Filled from the ID v_comment_line, so the field name differs from the resource name. Search
   * for that ID when editing the layout.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vRvLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fourteen child fields and the
   * root are non-null.
   */
  private DialogCommentBinding(@NonNull FrameLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView imgCommentChoose, @NonNull ImageView imgCommentClose,
      @NonNull ImageView imgCommentPhoto, @NonNull LinearLayout linComment,
      @NonNull LinearLayout linCommentBottom, @NonNull RecyclerView rvCommentPic,
      @NonNull AppCompatTextView tvCommentName, @NonNull TextView tvCommentNumb,
      @NonNull TextView tvCommentPost, @NonNull AppCompatTextView tvCommentQuote,
      @NonNull TextView tvCommentTitle, @NonNull View vLine, @NonNull View vRvLine) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imgCommentChoose = imgCommentChoose;
    this.imgCommentClose = imgCommentClose;
    this.imgCommentPhoto = imgCommentPhoto;
    this.linComment = linComment;
    this.linCommentBottom = linCommentBottom;
    this.rvCommentPic = rvCommentPic;
    this.tvCommentName = tvCommentName;
    this.tvCommentNumb = tvCommentNumb;
    this.tvCommentPost = tvCommentPost;
    this.tvCommentQuote = tvCommentQuote;
    this.tvCommentTitle = tvCommentTitle;
    this.vLine = vLine;
    this.vRvLine = vRvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failing ID when control
    // breaks out.
    int id;
    missingId: {
      id = ViewIds.et_comment;
      // Lookups run in declaration order, and the first null breaks out of the labeled block. If
      // several views are missing, only the earliest in this order is reported.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = ViewIds.img_comment_choose;
      ImageView imgCommentChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentChoose == null) {
        break missingId;
      }

      id = ViewIds.img_comment_close;
      ImageView imgCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentClose == null) {
        break missingId;
      }

      id = ViewIds.img_comment_photo;
      ImageView imgCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPhoto == null) {
        break missingId;
      }

      id = ViewIds.lin_comment;
      LinearLayout linComment = ViewBindings.findChildViewById(rootView, id);
      if (linComment == null) {
        break missingId;
      }

      id = ViewIds.lin_comment_bottom;
      LinearLayout linCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (linCommentBottom == null) {
        break missingId;
      }

      id = ViewIds.rv_comment_pic;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class.
      RecyclerView rvCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentPic == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_name;
      AppCompatTextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_numb;
      TextView tvCommentNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumb == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_post;
      TextView tvCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPost == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_quote;
      AppCompatTextView tvCommentQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentQuote == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = ViewIds.v_comment_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.v_rv_line;
      View vRvLine = ViewBindings.findChildViewById(rootView, id);
      if (vRvLine == null) {
        break missingId;
      }

      // The root cast is the last step. A root of the wrong type is detected only after every
      // child is found, and it then fails with ClassCastException.
      return new DialogCommentBinding((FrameLayout) rootView, etComment, imgCommentChoose,
          imgCommentClose, imgCommentPhoto, linComment, linCommentBottom, rvCommentPic,
          tvCommentName, tvCommentNumb, tvCommentPost, tvCommentQuote, tvCommentTitle, vLine,
          vRvLine);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
