// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): base of content providers over the
// database; the generated _Table classes hand it a name-to-column converter.
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider extends ContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
