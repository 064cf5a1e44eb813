/*
 * Shows an array of image URI strings as grid cells. Each cell is inflated once and its child
 * views are cached in a ViewHolder kept in the view's tag. Every cell is given the width and
 * height passed to the constructor, and Picasso loads its image and hides the cell's progress bar
 * on success. The array is indexed directly by position, and its length is the item count.
 */
package dm.doc.raviteja.selfi.doc_adap;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import dm.doc.raviteja.selfi.R;

public class CommonAdap_Act extends BaseAdapter {
    Context context;
    String[] pictureList;
    LayoutInflater inflater;
    int width, height;

    public CommonAdap_Act(Context context, String[] pictureList, int width, int height) {
        this.context = context;
        this.pictureList = pictureList;
        inflater = LayoutInflater.from(context);
        this.width = width;
        this.height = height;
    }

    /**
     * Holds a cell's three child views so that recycled cells skip repeated findViewById lookups.
     */
    public class ViewHolder {
        ImageView image;
        RelativeLayout relativeLayout;
        ProgressBar progressBar;
    }

    @Override
    public int getCount() {
        return pictureList.length;
    }

    @Override
    public Object getItem(int i) {
        return pictureList[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final CommonAdap_Act.ViewHolder holder;
        // A null view means no recycled cell is available, so one is inflated and its holder is
        // stored as the tag; otherwise the holder from that earlier inflation is reused.
        if ( view == null ) {
            holder = new CommonAdap_Act.ViewHolder();
            view = inflater.inflate( R.layout._itemall_adap, null );
            holder.image = (ImageView) view.findViewById(R.id.imges);
            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.rlView);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pbId);
            view.setTag( holder );
        }
        else {
            holder = (CommonAdap_Act.ViewHolder) view.getTag();
        }

        // The layout's params are copied and then overwritten, so each cell takes the
        // constructor's width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.relativeLayout.getLayoutParams());
        params.width = width;
        params.height = height;
        holder.relativeLayout.setLayoutParams(params);

        String path = pictureList[position];
        // Memory caching is turned off, so each bind decodes the image again at 280 by 200 pixels.
        Picasso.with(context).load(Uri.parse(path)).memoryPolicy(MemoryPolicy.NO_CACHE).resize(280, 200).
                into(holder.image, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onError() {

            }
        });

        return view;
    }


    /**
     * Divides pixels by the system display density and truncates; for example, 300 px at density
     * 2.0 gives 150.
     */
    public static int pxToDp(final int px, Context mContext) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / scale);
    }
}
