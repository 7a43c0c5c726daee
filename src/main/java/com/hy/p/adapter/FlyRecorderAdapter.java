/*
 * Shows FlyRecord rows and keeps a separate set of records marked for deletion. The list belongs
 * to the caller and is held and returned by reference, so deleteSelected changes it too. The
 * selection methods change only the set, so callers must refresh the adapter to redraw the rows.
 * Row taps go, with their current position, to the listener set through setOnItemClickListener.
 */
package com.hy.p.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.R;
import com.hy.app.recycler.OnItemClickListener;
import com.hy.p.record.FlyRecord;
import com.hy.p.record.FlyRecordDao;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One row per flight record; a row shows the record's fields and, by its selected state, whether
 * it is marked for deletion. Callers refresh the list after changing the selection.
 */
public class FlyRecorderAdapter extends RecyclerView.Adapter<FlyRecorderAdapter.Holder> {
    private final List<FlyRecord> records;
    private final FlyRecordDao dao;
    /**
     * Membership follows FlyRecord's equals and hashCode; onBindViewHolder reads it to show each
     * row's selected state.
     */
    private final Set<FlyRecord> selected = new HashSet<>();
    private OnItemClickListener listener;

    public FlyRecorderAdapter(List<FlyRecord> records, FlyRecordDao dao) {
        this.records = records;
        this.dao = dao;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<FlyRecord> getRecords() {
        return records;
    }

    /**
     * With false this empties the set; with true it holds every record in the list.
     */
    public void setAllSelected(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(records);
        }
    }

    public void toggleSelected(int position) {
        FlyRecord record = records.get(position);
        // remove returns false when the record was not selected, and only then is it added, so
        // each call flips that record.
        if (!selected.remove(record)) {
            selected.add(record);
        }
    }

    /** Removes the selected records from the list and from the database. */
    public void deleteSelected() {
        // The iterator's remove keeps the loop valid while the list shrinks; each selected record
        // is deleted from the database by id before it leaves the list, and removing it from
        // selected drops it from the set as well.
        for (Iterator<FlyRecord> it = records.iterator(); it.hasNext(); ) {
            FlyRecord record = it.next();
            if (selected.remove(record)) {
                dao.delete(record.getId());
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fly_record, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time; it is NO_POSITION during a pending layout change, and then, as
            // when no listener is set, the tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FlyRecord r = records.get(position);
        holder.location.setText(r.getLocation());
        holder.time.setText(r.getTime());
        // Numbers show with their unit appended; the counts are made into strings by concatenation
        // because setText with an int would treat it as a resource id.
        holder.distance.setText(r.getDistance() + "m");
        holder.altitude.setText(r.getMaxAltitude() + "m");
        holder.speed.setText(r.getMaxSpeed() + "m/s");
        holder.photos.setText("" + r.getPhotoCount());
        holder.videos.setText("" + r.getVideoCount());
        // The selected state drives the row's look when it is marked for deletion.
        holder.itemView.setSelected(selected.contains(r));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView location;
        final TextView time;
        final TextView distance;
        final TextView altitude;
        final TextView speed;
        final TextView photos;
        final TextView videos;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        Holder(View view) {
            super(view);
            location = view.findViewById(R.id.tv_record_location);
            time = view.findViewById(R.id.tv_record_time);
            distance = view.findViewById(R.id.tv_record_distance);
            altitude = view.findViewById(R.id.tv_record_altitude);
            speed = view.findViewById(R.id.tv_record_speed);
            photos = view.findViewById(R.id.tv_record_photo);
            videos = view.findViewById(R.id.tv_record_video);
        }
    }
}
