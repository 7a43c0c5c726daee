package com.hy.p.record;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written (SQLite).
public class FlyRecordDao {

    public static FlyRecordDao getInstance(Context context) {
        return new FlyRecordDao();
    }

    public List<FlyRecord> queryAll() {
        return new ArrayList<>();
    }

    public void updateLocation(long id, String location) {
    }

    public long insert(FlyRecord record) {
        return 0;
    }
}
