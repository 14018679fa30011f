/*
 * Shows stored reminders in a RecyclerView, one alarm_item row per ReminderItem with its title,
 * date and time. Each bind attaches a long-press listener that carries this adapter and the row
 * position; the delete path then uses this adapter's list and dbHelper and calls
 * notifyDataSetChanged to redraw.
 */
package app.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The caller's list is kept as is, not copied, so deletions made through this field also
     * change the caller's list.
     */
    public ArrayList<ReminderItem> reminders;
    public ReminderDbHelper dbHelper;

    public ReminderAdapter(Context context, ArrayList<ReminderItem> items) {
        this.context = context;
        reminders = items;
    }

    @Override
    public final int getItemCount() {
        return reminders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new helper is made on each bind, and delete listeners read whichever one this field
        // holds last.
        dbHelper = new ReminderDbHelper(context);
        viewHolder.titleView.setText(reminders.get(position).title);
        viewHolder.dateView.setText(reminders.get(position).date);
        viewHolder.timeView.setText(reminders.get(position).time);
        // The position is fixed in the listener; it stays correct because a deletion refreshes the
        // whole list and rebinds every row.
        viewHolder.itemLayout.setOnLongClickListener(new DeleteLongClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alarm_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, timeView;
        public LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.alarmtitle);
            dateView = itemView.findViewById(R.id.alarmdate);
            timeView = itemView.findViewById(R.id.alarmtime);
            itemLayout = itemView.findViewById(R.id.llalarm);
        }
    }
}
