package com.raizlabs.android.dbflow.config;

import com.mm.michat.app.MiChatDatabase;

/**
 * The app's database holder, which FlowManager loads by this name: it registers the app's one
 * database, MiChatDatabase, with its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new MiChatDatabase(this);
    }
}
