// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a row object that saves, updates, deletes
// and loads itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public long insert() {
        return adapter().insert(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public void load() {
        adapter().load(this);
    }
}
