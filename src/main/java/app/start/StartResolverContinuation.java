/*
 * Carries a suspended StartViewModel.processResolver call: u records the value it is resumed with
 * and re-enters processResolver with two null arguments and this object.
 */
package app.start;

import app.state4.ReducerBase;

import deeplink.StringResolver;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartResolverContinuation extends cn.c_2 {
    /**
     * u does not write savedResolver, savedViewModel or savedReducer; it changes only result and
     * label.
     */
    public StringResolver savedResolver;
    public Object result;
    public int label;
    public StartViewModel savedViewModel;
    public ReducerBase savedReducer;
    public final StartViewModel viewModel;

    public StartResolverContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processResolver(null, null, this);
    }
}
