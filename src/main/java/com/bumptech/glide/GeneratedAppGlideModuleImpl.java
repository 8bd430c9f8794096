package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import cat.ccma.tv3.GlideRequests;

/**
 * The app's Glide module. Glide looks this class up by name when it starts and asks it for the
 * factory of its request managers, so Glide.with() and GlideApp.with() hand out GlideRequests.
 * The app has no module of its own, so Glide's default options and components are kept.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  /**
   * Glide creates the module through this constructor, passing the application context.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
