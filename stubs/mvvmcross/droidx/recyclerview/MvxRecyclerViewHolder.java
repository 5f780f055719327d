// Stand-in for MvvmCross's Java peer MvxRecyclerViewHolder, which no registry here serves: a plain
// RecyclerView view holder.
package mvvmcross.droidx.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MvxRecyclerViewHolder extends RecyclerView.ViewHolder {
    public MvxRecyclerViewHolder(final View view) {
        super(view);
    }
}
