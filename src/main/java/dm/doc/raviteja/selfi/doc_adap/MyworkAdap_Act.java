/*
 * Lists saved image files by path as grid cells, each with a thumbnail that Picasso loads from a
 * file URI. Tapping a cell opens ShareMywork_Act with the path in the "imagePath" extra, then
 * calls showAd on the hosting MyworkList_Act. Tapping the delete icon opens a confirm dialog, and
 * its yes button deletes the file, drops the path from this adapter's list, asks the media scanner
 * to rescan it and invalidates the grid.
 */
package dm.doc.raviteja.selfi.doc_adap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_acti.MyworkList_Act;
import dm.doc.raviteja.selfi.doc_acti.ShareMywork_Act;
import dm.doc.raviteja.selfi.doc_utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class MyworkAdap_Act extends BaseAdapter {

    /**
     * The constructor copies the caller's paths into this list, so removals here leave the
     * caller's list unchanged.
     */
    ArrayList<String> data = new ArrayList<>();
    private final Context mContext;
    private LayoutInflater inflater;
    int width = 0, height = 0;

    public MyworkAdap_Act(Context c) {
        mContext = c;
    }
    public MyworkAdap_Act(Context mContext, ArrayList<String> imgList) {
        this.mContext = mContext;
        this.data.addAll(imgList);
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each cell is half the device width, with a height of three quarters of that; a value of
        // 1080 from Utils.getDeviceWidth gives width 540 and height 540 - 135 = 405.
        this.width = (Utils.getDeviceWidth(this.mContext)/2);
        height = (width - width / 4);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void remove(int pos) {
        data.remove(pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout._item_myworklist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.itemLayout.getLayoutParams());
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        viewHolder.itemLayout.setLayoutParams(params);

        Picasso.with(mContext).load("file://"+data.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE)
                .resize(240, 200).into(viewHolder.thumbnail);

        // Both listeners are set again on every bind because a recycled view may now show another
        // position, and the captured position selects the current path. The context must be a
        // MyworkList_Act, or the cast throws ClassCastException after the activity has started.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShareMywork_Act.class);
                intent.putExtra("imagePath", data.get(position));
                mContext.startActivity(intent);
                ((MyworkList_Act)mContext).showAd();
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog(mContext,data.get(position));
            }
        });
        return convertView;
    }


    /**
     * Builds a titleless dialog from _open_delete_dialog, which must contain the yesDelete and
     * noDelete views. Only the yes button deletes, and both buttons dismiss the dialog.
     */
    public void deleteDialog(Context context, final String path){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout._open_delete_dialog);
        TextView yes = (TextView) dialog.findViewById(R.id.yesDelete);
        TextView no = (TextView) dialog.findViewById(R.id.noDelete);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteImage(path);
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The path is removed from the list and rescanned whether or not File.delete succeeds.
     * List.remove matches by string equality and drops only the first match.
     * notifyDataSetInvalidated then makes the grid rebuild from the shorter list.
     */
    public void deleteImage(String path){
        File file = new File(path);
        boolean deleted = file.delete();
        if(deleted){
            Toast.makeText(mContext, "Image Deleted...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "Errore: " + path, Toast.LENGTH_SHORT).show();
        }
        data.remove(path);
        MediaScannerConnection.scanFile(mContext,new String[]{path},null,null);
        notifyDataSetInvalidated();
    }

    /**
     * Looks up the thumbnail, delete icon and sizing container once for each inflated view.
     */
    private class ViewHolder {
        ImageView thumbnail;
        RelativeLayout itemLayout;
        ImageView deleteButton;

        ViewHolder(View view) {
            thumbnail = (ImageView) view.findViewById(R.id.img_thumbnail);
            deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
            itemLayout = (RelativeLayout) view.findViewById(R.id.cv);
        }
    }

}
