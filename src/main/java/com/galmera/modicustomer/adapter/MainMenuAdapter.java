/*
 * Builds a fixed six-entry main menu inside the constructor. Each entry holds an icon resource, a
 * localized label and a target activity class, and getView shows the icon and label. The activity
 * class is only stored in each MainMenu for whoever handles item clicks. The fifth entry has no
 * target.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.activity.ModiServerActivity;
import com.galmera.modicustomer.activity.MyRouteActivity;
import com.galmera.modicustomer.activity.PersonalSetActivity;
import com.galmera.modicustomer.activity.PurseActivity;
import com.galmera.modicustomer.activity.ShareActivity;
import com.galmera.modicustomer.modle.MainMenu;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends MyBaseAdapter<MainMenu> {

    public MainMenuAdapter(Context context) {
        super(context);
        // loadMenus calls context.getString, so it runs after super, which is where the inherited
        // context must already have been set.
        loadMenus();
    }

    private void loadMenus(){

        List<MainMenu> mainMenus = new ArrayList<MainMenu>();

        mainMenus.add(new MainMenu(R.drawable.main_menu_1, context.getString(R.string.main_menu_1), PurseActivity.class));
        mainMenus.add(new MainMenu(R.drawable.main_menu_2, context.getString(R.string.main_menu_2), MyRouteActivity.class));
        mainMenus.add(new MainMenu(R.drawable.main_menu_3, context.getString(R.string.main_menu_3), ModiServerActivity.class));
        mainMenus.add(new MainMenu(R.drawable.main_menu_4, context.getString(R.string.main_menu_4), PersonalSetActivity.class));
        // The fifth entry's target class is null. Any code that starts the activity for a clicked
        // entry must handle that case.
        mainMenus.add(new MainMenu(R.drawable.main_menu_5, context.getString(R.string.main_menu_5), null));
        mainMenus.add(new MainMenu(R.drawable.share, context.getString(R.string.main_menu_6), ShareActivity.class));

        // The inherited data list is replaced outright rather than appended to, so anything set
        // before construction finished is dropped.
        data = mainMenus;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new MainMenuViewHolder();
            convertView = inflater.inflate(R.layout.item_main_menu, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.i_image);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (MainMenuViewHolder) convertView.getTag();

        // The icon and label are both rebound on every call, so a recycled row shows no leftovers
        // from its last position.
        MainMenu mainMenu = data.get(position);
        viewHolder.iconView.setImageResource(mainMenu.getImageId());
        viewHolder.nameView.setText(mainMenu.getName());
        return convertView;
    }

    class MainMenuViewHolder{

        private ImageView iconView;
        private TextView nameView;
    }
}
