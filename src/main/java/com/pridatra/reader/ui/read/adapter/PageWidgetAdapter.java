/*
 * Feeds a page-turning widget with two-page spreads of one chapter. Item position p shows chapter
 * page 2p on the left and page 2p+1 on the right. The first spread also shows the chapter's title,
 * author and read count. When a following chapter is supplied, one extra final item shows that
 * chapter's title block and its first two pages. Bold and text size come from Setting on every
 * bind. The previous and next buttons are shown according to the chapter ids, and their clicks are
 * forwarded to OnPageWidgetAdapterClickListener.
 */
package com.pridatra.reader.ui.read.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridatra.reader.R;
import com.pridatra.reader.ui.read.pageutil.Book;
import com.pridatra.reader.ui.read.pageutil.TRPage;
import com.pridatra.reader.ui.read.view.MarqueeText;
import com.zalratec.provider.dal.db.model.Setting;

/**
 * 实现书籍的翻页效果 BaseAdapter
 * 
 */
public class PageWidgetAdapter extends BaseAdapter implements View.OnClickListener {
	private String TAG = PageWidgetAdapter.class.getSimpleName();

	private Context mContext;
	private Book mBook;
	private LayoutInflater inflater;
	/**
	 * Fixed in the constructor, so later changes to the book's page list do not change the number
	 * of items.
	 */
	private int count;
	// 加了下一章内容
	private Book nextBook;
	private OnPageWidgetAdapterClickListener onPageWidgetAdapterClickListener;
	/**
	 * nextTx and lastTx hold the views from the most recent bind only, and each getView call
	 * overwrites them.
	 */
	private TextView nextTx;
	private TextView lastTx;
	private Setting mSetting;

	public PageWidgetAdapter(Context mContext, Book mBook, Setting mSetting, Book nextBook) {
		this.mContext = mContext;
		this.mSetting = mSetting;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.mBook = mBook;
		this.nextBook = nextBook;
		// One item per pair of pages, rounded up, plus one for the next chapter. With 5 pages and
		// a next chapter: ceil(2.5)=3, plus 1, gives 4 items. Positions 0–2 show this chapter and
		// position 3 shows the next one.
		count = (nextBook == null ? 0 : 1)
				+ (int) Math.ceil(mBook.getPageList().size() / 2.0);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return mBook.getPageList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewGroup mViewGroup;
		// A recycled spread is reused as it is, so each draw method must reset every view state it
		// may have changed.
		if (convertView == null) {
			mViewGroup = (ViewGroup) inflater.inflate(R.layout.item_layout,
					parent, false);
		} else {
			mViewGroup = (ViewGroup) convertView;
		}
		setViewContent(mViewGroup, position);
		return mViewGroup;
	}

	/** 设置左侧界面 */
	private void drawLeftPage(ViewGroup mViewGroup, int position) {
		TextView mItemText = (TextView) mViewGroup
				.findViewById(R.id.item_layout_leftText);

		TextPaint tp = mItemText.getPaint();
		tp.setFakeBoldText(mSetting.isBold());
		mItemText.setTextSize(mSetting.getTextSize());

		RelativeLayout rl_Title = (RelativeLayout) mViewGroup
				.findViewById(R.id.layout_title);

		lastTx = (TextView) mViewGroup.findViewById(R.id.item_layout_last);
		// Every branch sets the visibility of both rl_Title and lastTx, so a recycled view never
		// keeps the title block or the button from another spread.
		if (position == 0) {
			setText((MarqueeText) mViewGroup.findViewById(R.id.item_layout_title),
					mBook.getName());
			setText((TextView) mViewGroup.findViewById(R.id.item_layout_author),
					"作者：" +mBook.getAuthor());
			setText((TextView) mViewGroup.findViewById(R.id.item_layout_read_count),
					"阅读：" +mBook.getReadCount());
			rl_Title.setVisibility(View.VISIBLE);
			mItemText.setText(mBook.getPageList().get(0).getContent());
			// The previous-chapter button appears only when previd is nonzero. A previd that is
			// not numeric throws NumberFormatException here.
			int prevId = Integer.valueOf(mBook.getPrevid());
			if (prevId != 0) {
				lastTx.setVisibility(View.VISIBLE);
				lastTx.setOnClickListener(this);
			}else{
				lastTx.setVisibility(View.INVISIBLE);
			}
		} else if (position < getCount() - 1) {
			mItemText.setText(mBook.getPageList().get((position) * 2)
					.getContent());
			rl_Title.setVisibility(View.INVISIBLE);
			lastTx.setVisibility(View.INVISIBLE);
		} else if (nextBook != null) {
			setText((MarqueeText) mViewGroup.findViewById(R.id.item_layout_title),
					nextBook.getName());
			setText((TextView) mViewGroup.findViewById(R.id.item_layout_author),
					"作者：" + nextBook.getAuthor());
			setText((TextView) mViewGroup.findViewById(R.id.item_layout_read_count),
					"阅读：" +nextBook.getReadCount());
			rl_Title.setVisibility(View.VISIBLE);
			mItemText.setText(nextBook.getPageList().get(0).getContent());
			lastTx.setVisibility(View.VISIBLE);
		} else {
			mItemText.setText(mBook.getPageList().get((position) * 2)
					.getContent());
			rl_Title.setVisibility(View.INVISIBLE);
			lastTx.setVisibility(View.INVISIBLE);
		}
	}

	/** 设置右侧界面 */
	private void drawRightPage(ViewGroup mViewGroup, int position) {

		TextView mItemText2 = (TextView) mViewGroup
				.findViewById(R.id.item_layout_rightText);

		TextPaint tp = mItemText2.getPaint();
		tp.setFakeBoldText(mSetting.isBold());
		mItemText2.setTextSize(mSetting.getTextSize());
		nextTx =(TextView) mViewGroup.findViewById(R.id.item_layout_next);
		// The right side shows the current chapter for every item except the extra next-chapter
		// item. A chapter with an odd page count leaves the right page of its last spread empty.
		if (position < getCount() - 1 || nextBook == null) {
			// For example, with 5 pages and p=2 the index is 5, which is not less than the size of
			// 5, so the right text is cleared.
			if (mBook.getPageList().size() > position * 2 + 1) {
				mItemText2.setText(mBook.getPageList().get(position * 2 + 1)
						.getContent());
			} else {
				mItemText2.setText(null);
			}
			nextTx.setVisibility(View.INVISIBLE);
			// Only the last spread of this chapter offers the next-chapter button, and only when the
			// next id is nonzero; the id must parse as an integer.
			if (position==getCount()-(nextBook == null ? 1 : 2)){
				int nextId = Integer.parseInt(mBook.getNextid());
				if (nextId != 0) {
					nextTx = (TextView) mViewGroup.findViewById(R.id.item_layout_next);
					nextTx.setVisibility(View.VISIBLE);
					nextTx.setOnClickListener(this);
				}
			}

		} else if (position == getCount() - 1 && nextBook != null) {
			if (nextBook.getPageList() != null && nextBook.getPageList().size() > 1) {
				mItemText2.setText(nextBook.getPageList().get(1).getContent());
				nextTx = (TextView) mViewGroup.findViewById(R.id.item_layout_next);
				nextTx.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void setViewContent(ViewGroup mViewGroup, int position) {
		// Positions outside [0, count) leave the view untouched.
		if (position < getCount() && position >= 0) {
			drawLeftPage(mViewGroup, position);
			drawRightPage(mViewGroup, position);
		}
	}

	private void setText(TextView item, String text) {
		item.setText(text);
		item.setVisibility(View.VISIBLE);
	}

	public interface OnPageWidgetAdapterClickListener {
		public void OnPageWidgetAdapterClickMenu();

		// 确定换章
		void OnPageWidgetAdapterClickOk();

		//加载下一章
		void OnPageWidgetAdapterClickNext();

		//加载上一章
		void OnPageWidgetAdapterClickLast();

	}

	public void setOnPageWidgetAdapterClickListener(
			OnPageWidgetAdapterClickListener onPageWidgetAdapterClickListener) {
		this.onPageWidgetAdapterClickListener = onPageWidgetAdapterClickListener;
	}

	public Book getmBook() {
		return mBook;
	}

	public Book getNextBook() {
		return nextBook;
	}

	@Override
	public void onClick(View view) {
		// Clicks are dropped when no listener is set. In this adapter, only the previous and next
		// buttons register this class as their click handler.
		if(onPageWidgetAdapterClickListener!=null){
			switch (view.getId()){
				case R.id.item_layout_last:
					onPageWidgetAdapterClickListener.OnPageWidgetAdapterClickLast();
					break;
				case R.id.item_layout_next:
					onPageWidgetAdapterClickListener.OnPageWidgetAdapterClickNext();
					break;
				case R.id.item_layout_ok:
					onPageWidgetAdapterClickListener.OnPageWidgetAdapterClickOk();
					break;
				case R.id.item_layout_menu:
					onPageWidgetAdapterClickListener.OnPageWidgetAdapterClickMenu();
					break;
			}
		}
	}
}
