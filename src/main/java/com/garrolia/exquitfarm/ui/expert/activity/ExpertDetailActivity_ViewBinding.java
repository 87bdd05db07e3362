/*
 * Binds ExpertDetailActivity's annotated fields to views found by id in a source view, and sends
 * clicks on the follow, back and ask-question views to its onViewClicked. Both constructors do the
 * binding, and the one-argument form uses the activity window's decor view as the source. unbind
 * undoes it: it nulls every field and removes every listener, and it works only once because it
 * clears target first. A view id that is missing from the layout, or a view of the wrong type,
 * makes binding fail at once instead of leaving a null field.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.MaxRecyclerView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
    private ExpertDetailActivity target;

    /**
     * These three click targets are stored so that unbind can remove their listeners.
     */
    private View view7f0800e6;

    private View view7f0800f7;

    private View view7f080057;

    public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleTextImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
        target.fixCount = Utils.findRequiredViewAsType(source, R.id.fixCount, "field 'fixCount'", TextView.class);
        target.fansCount = Utils.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCount'", TextView.class);
        target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praiseCount, "field 'praiseCount'", TextView.class);
        target.descrble = Utils.findRequiredViewAsType(source, R.id.descrble, "field 'descrble'", TextView.class);
        // followExpert is both a bound field and a click target, so the one view found here is
        // cast into the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.followExpert, "field 'followExpert' and method 'onViewClicked'");
        target.followExpert = Utils.castView(view, R.id.followExpert, "field 'followExpert'", TextView.class);
        view7f0800e6 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on follow sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", MaxRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.internetLinear = Utils.findRequiredViewAsType(source, R.id.internetLinear, "field 'internetLinear'", LinearLayout.class);
        // Back and ask-question are only clicked, never read, so they are found but not stored in
        // activity fields.
        view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
        view7f0800f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.askQuestion, "method 'onViewClicked'");
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.headImage = null;
        target.name = null;
        target.role = null;
        target.school = null;
        target.fixCount = null;
        target.fansCount = null;
        target.praiseCount = null;
        target.descrble = null;
        target.followExpert = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.internetLinear = null;

        // Removing the listeners stops the views from holding references to the activity through
        // them.
        view7f0800e6.setOnClickListener(null);
        view7f0800e6 = null;
        view7f0800f7.setOnClickListener(null);
        view7f0800f7 = null;
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
    }
}
