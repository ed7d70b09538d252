/*
 * Holds one Viewer weakly and provides it and its Context to ViewerComponent, so the object graph
 * does not keep the screen reachable. Both providers read the reference again on every call.
 */
package com.pridatra.reader.inject.viewer;

import android.content.Context;
import android.support.annotation.Nullable;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.inject.scope.Scope_Viewer;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

@Module
@Scope_Viewer
public class ViewerModule {
    private WeakReference<Viewer> viewerRef;

    public ViewerModule(Viewer viewer) {
        viewerRef = new WeakReference<Viewer>(viewer);
    }

    @Provides
    public Viewer providerViewer() {
        // Yields null once the viewer has been garbage collected.
        return viewerRef == null ? null : viewerRef.get();
    }

    @Provides
    @Nullable
    public Context providerContext() {
        if (viewerRef != null) {
            Viewer viewer = viewerRef.get();
            if (viewer != null) {
                return viewer.context();
            }
        }
        return null;
    }


}
