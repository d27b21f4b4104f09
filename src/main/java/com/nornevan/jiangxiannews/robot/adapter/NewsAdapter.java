/*
 * Feeds a ListView with the news items of one answer, one row per item. A recycled row view is
 * reused and only its texts are set again.
 */
package com.nornevan.jiangxiannews.robot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.robot.bean.NewsAnswer;

import java.util.List;

/**
 * The news of one robot answer: each row shows the item's title, source and time.
 */
public class NewsAdapter extends BaseAdapter {
    private List<NewsAnswer.NewsStrBean> list;
    private Context context;

    public NewsAdapter(List<NewsAnswer.NewsStrBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; the findViewById lookups run
        // again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_answer, parent, false);
        }
        NewsAnswer.NewsStrBean news = list.get(position);
        ((TextView) convertView.findViewById(R.id.news_title_tv)).setText(news.getAnswer());
        ((TextView) convertView.findViewById(R.id.news_source_tv)).setText(news.getWebsite_name() + "  " + news.getPubtime_str());
        return convertView;
    }
}
