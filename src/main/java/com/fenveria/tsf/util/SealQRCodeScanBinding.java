package com.fenveria.tsf.util;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the seal QR code scan screen, built by SealQRCodeScanActivity from the views it
 * looks up.
 */
public final class SealQRCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PreviewView previewView;

  public SealQRCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
