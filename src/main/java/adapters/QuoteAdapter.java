/*
 * Shows one category's quotes in a RecyclerView. Each row inflated from quote_item is a single
 * TextView, and binding sets its text from getQuote of the SpacificModel at that position. Count
 * and bind both read the list given to the constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.Model.SpacificModel;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

/**
 * List of one category's quotes, one text row each.
 */
public final class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {
    public Context context;
    public ArrayList<SpacificModel> quotes;

    public QuoteAdapter(Context context, ArrayList<SpacificModel> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public final int getItemCount() {
        return quotes.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires quote_item's root element to be a TextView; any other root throws
        // ClassCastException here.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.quote_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.quoteView.setText(quotes.get(position).getQuote());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            // The row view is itself the text view, so no findViewById lookup is needed.
            quoteView = itemView;
        }
    }
}
