/*
 * Binds a mutable list of courses to a RecyclerView and reports two things to its listener: taps
 * on a row's favourite icon, and reaching the last row, which asks for more items. The list can be
 * replaced whole, a course updated in place, or a course added or removed by its favourite flag.
 * All lookups match on course_id, and mRequestedCount limits the last-row request to once per list
 * size.
 */
package com.dravanex.golearningbus.feature.allcourses;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanex.golearningbus.R;
import com.dravanex.golearningbus.SalesUApplication;
import com.dravanex.golearningbus.model.CoursesItems;

import java.util.List;

/**
 * Lists courses, each with its title and a favourite control; asks for the next page when the
 * last row shows.
 */
public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.CategoryViewHolder> {

    /**
     * getMoreCategory receives the item count at the moment the last row was bound.
     */
    public interface CategoryAdapterInterface {
        void getMoreCategory(int count);

        void subscribeClick(CoursesItems coursesItem, CategoryViewHolder categoryViewHolder);
    }

    private final Context mContext;
    private List<CoursesItems> mCoursesItems;
    private CategoryAdapterInterface mListener;
    /**
     * Item count for which the next page was last asked, so each count asks once.
     */
    private int mRequestedCount = -1;

    public CoursesAdapter(Context context, List<CoursesItems> coursesItems, RecyclerView recyclerView,
                          SalesUApplication globalApp, boolean isGuestLogin) {
        mContext = context;
        mCoursesItems = coursesItems;
    }

    public void setOnItemClickListener(CategoryAdapterInterface listener) {
        mListener = listener;
    }

    /**
     * The list is replaced, not merged, and mRequestedCount is kept. If a request was made at 20
     * items and the new list still has 20, its last row will not ask again.
     */
    public void setCategoryCollection(List<CoursesItems> coursesItems, boolean isLoadMore) {
        mCoursesItems = coursesItems;
        notifyDataSetChanged();
    }

    /**
     * Replaces the row with the same course_id and redraws only it; a course not in the list is
     * ignored.
     */
    public void updateCourseItem(CoursesItems coursesItem) {
        int position = indexOf(coursesItem);
        if (position != -1) {
            mCoursesItems.set(position, coursesItem);
            notifyItemChanged(position);
        }
    }

    /**
     * Adds a favourite that is not listed yet and removes a listed course that is no longer one.
     */
    public void addOrRemove(CoursesItems coursesItem) {
        // With is_favourite "1" and no match, the course is appended at the end; with "0" and a
        // match at 3, row 3 is removed. A listed favourite or an unlisted non-favourite leaves the
        // list unchanged.
        int position = indexOf(coursesItem);
        if ("1".equals(coursesItem.is_favourite) && position == -1) {
            mCoursesItems.add(coursesItem);
            notifyItemInserted(mCoursesItems.size() - 1);
        } else if (!"1".equals(coursesItem.is_favourite) && position != -1) {
            mCoursesItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear search on course_id where the first match wins; every listed course needs a non-null
     * course_id for equals to be called on it.
     */
    private int indexOf(CoursesItems coursesItem) {
        for (int i = 0; i < mCoursesItems.size(); i++) {
            if (mCoursesItems.get(i).course_id.equals(coursesItem.course_id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        final CoursesItems coursesItem = mCoursesItems.get(position);
        holder.mTitle.setText(coursesItem.title);
        // Any is_favourite other than exactly "1", including null, shows the off icon.
        holder.mFavourite.setImageResource("1".equals(coursesItem.is_favourite)
                ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
        // The listener is read only when the icon is tapped, so it must be set by then; the tap
        // passes the course bound at this position.
        holder.mFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.subscribeClick(coursesItem, holder);
            }
        });
        int itemCount = getItemCount();
        // Example: with 20 items, binding row 19 asks with 20 and records 20, and rebinding row 19
        // later does not ask again. Once the list grows to 40, row 39 asks with 40. With a null
        // listener nothing is asked or recorded.
        if (position == itemCount - 1 && itemCount != mRequestedCount && mListener != null) {
            mRequestedCount = itemCount;
            mListener.getMoreCategory(itemCount);
        }
    }

    @Override
    public int getItemCount() {
        return mCoursesItems.size();
    }

    /**
     * Looks up the title and icon views once per inflated row, so binding does not search the view
     * tree.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final ImageView mFavourite;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.course_title);
            mFavourite = (ImageView) itemView.findViewById(R.id.favourite_icon);
        }
    }
}
