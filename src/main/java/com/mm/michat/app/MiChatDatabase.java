package com.mm.michat.app;

import com.mm.michat.home.entity.SearchLabelBean_Adapter;
import com.mm.michat.personal.model.MyUserInfoForSelfModel_Adapter;
import com.mm.michat.personal.model.PersonalInfo_Adapter;
import com.mm.michat.personal.model.PersonalListBean_Adapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app's DBFlow database and its tables: the user's own info (PersonalInfo), the personal
 * centre data (PersonalListBean), the cached self-info answers (MyUserInfoForSelfModel) and the
 * search labels (SearchLabelBean).
 */
public final class MiChatDatabase extends DatabaseDefinition {
    public static final String NAME = "MiChat";
    public static final int VERSION = 1;

    public MiChatDatabase(DatabaseHolder holder) {
        addModelAdapter(new PersonalInfo_Adapter(holder, this), holder);
        addModelAdapter(new PersonalListBean_Adapter(holder, this), holder);
        addModelAdapter(new MyUserInfoForSelfModel_Adapter(holder, this), holder);
        addModelAdapter(new SearchLabelBean_Adapter(holder, this), holder);
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
