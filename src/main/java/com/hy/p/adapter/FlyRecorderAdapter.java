package com.hy.p.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.recycler.OnItemClickListener;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;

import java.util.List;

// SKELETON: to be written.
public class FlyRecorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FlyRecord> records;

    public FlyRecorderAdapter(List<FlyRecord> records, FlyRecordDao dao) {
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public List<FlyRecord> getRecords() {
        return records;
    }

    public void setAllSelected(boolean selected) {
    }

    public void toggleSelected(int position) {
    }

    public void deleteSelected() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
