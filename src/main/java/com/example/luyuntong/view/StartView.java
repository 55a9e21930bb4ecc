/*
 * A tappable five-star rating: it inflates start_layout into this LinearLayout, binds the five
 * star images, and lets a tap on star n set the rating to n. onClick routes each tap to
 * setStartIv, which stores the score and redraws the stars as filled or empty. getScore hands the
 * stored value to callers. Until setStartIv first runs, the stars show whatever the layout draws,
 * while getScore already returns 5.
 */
package com.example.luyuntong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.luyuntong.R;

public class StartView extends LinearLayout {
    /**
     * Saved in initView for loading drawables in setStartIv.
     */
    private Context mContext;

    @BindView(R.id.start1_iv)
    ImageView start1Iv;
    @BindView(R.id.start2_iv)
    ImageView start2Iv;
    @BindView(R.id.start3_iv)
    ImageView start3Iv;
    @BindView(R.id.start4_iv)
    ImageView start4Iv;
    @BindView(R.id.start5_iv)
    ImageView start5Iv;

    /**
     * The current rating read by getScore. It is 5 before any tap or setStartIv call, even though
     * the icons are not drawn from it.
     */
    private int score=5;

    public StartView(Context context) {
        super(context);
        initView(context);
    }

    public StartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root adds the layout's children to this view and returns this view.
     * The bind call then fills the star fields and wires their click handling from views inside
     * it.
     */
    public void initView(Context context) {
        mContext=context;
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= layoutInflater.inflate(R.layout.start_layout,this);
        ButterKnife.bind(view,this);
    }


    /**
     * Valid values are 0 to 5. The first num stars from the left get pingjia_start and the rest
     * get pingjia_start_01, so 2 fills stars one and two and empties three to five. A value
     * outside that range is still stored in score but changes no icon.
     */
    public void setStartIv(int num) {//设置状态 0,1,2,3,4,5;

        score=num;//设置分值

        switch (num) {
            case 0:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                break;
            case 1:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                break;
            case 2:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                break;
            case 3:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                break;
            case 4:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start_01));
                break;
            case 5:
                start1Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start2Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start3Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start4Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                start5Iv.setImageDrawable(mContext.getDrawable(R.mipmap.pingjia_start));
                break;
        }
    }

    /**
     * Each star's position is its score: tapping the fourth star calls setStartIv(4), which fills
     * stars one to four and makes getScore return 4. Tapping a filled star again never lowers the
     * rating to zero, so 0 can be set only through setStartIv.
     */
    @OnClick({R.id.start1_iv, R.id.start2_iv, R.id.start3_iv, R.id.start4_iv, R.id.start5_iv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.start1_iv:
                setStartIv(1);
                break;
            case R.id.start2_iv:
                setStartIv(2);
                break;
            case R.id.start3_iv:
                setStartIv(3);
                break;
            case R.id.start4_iv:
                setStartIv(4);
                break;
            case R.id.start5_iv:
                setStartIv(5);
                break;
        }
    }

    /**
     * Returns the last stored rating, which may lie outside 0 to 5 if setStartIv was given such a
     * value.
     */
    public int getScore() {
        return score;
    }
}
