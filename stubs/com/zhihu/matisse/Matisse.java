// Stand-in for Matisse (com.zhihu.matisse.Matisse), the media picker, which the Maven registry does not serve.
// Picking is handed to the system picker (ACTION_GET_CONTENT) for the chosen media types; obtainResult reads the
// picked uris back, drops the ones the filters turn down (telling why in a toast) and keeps at most maxSelectable.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The selection last started with forResult, which obtainResult applies. */
    static SelectionCreator lastSelection;

    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The uris picked in the result of forResult, less those the filters turn down. */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) return Collections.emptyList();
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        SelectionCreator selection = lastSelection;
        if (selection == null) return picked;
        Context context = selection.context;
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : picked) {
            if (accepted.size() >= selection.maxSelectable) break;
            IncapableCause cause = check(context, selection.filters, item(context, uri));
            if (cause == null) {
                accepted.add(uri);
            } else if (cause.getMessage() != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        return accepted;
    }

    private static IncapableCause check(Context context, List<Filter> filters, Item item) {
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) return cause;
        }
        return null;
    }

    private static Item item(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        long size = 0;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) size = cursor.getLong(0);
        } catch (RuntimeException ignored) {
            // a provider that can't answer leaves the size unknown
        }
        String mimeType = resolver.getType(uri);
        long duration = 0;
        if (mimeType != null && mimeType.startsWith("video/")) {
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DURATION}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) duration = cursor.getLong(0);
            } catch (RuntimeException ignored) {
                // no duration column: the length stays unknown
            }
        }
        return new Item(uri, mimeType, size, duration);
    }
}
