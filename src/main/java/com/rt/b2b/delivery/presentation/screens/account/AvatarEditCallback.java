/*
 * Binds an AvatarEditScreen, a j_2, a c_2 and three MutableState holders, so that a later
 * single-argument call can hand a list to AvatarEditScreen.onPickedImages together with that
 * captured context.
 */
package com.rt.b2b.delivery.presentation.screens.account;

import androidx.compose.runtime.MutableState;

import cb.l_2;

import picture.model.c_2;

import java.util.List;

import o3.j_2;

/**
 * A callback to handle the picked images.
 */
public final class AvatarEditCallback implements l_2 {
    public final AvatarEditScreen screen;
    public final j_2 model;
    public final c_2 uploader;
    public final MutableState photoState;
    public final MutableState nameState;
    public final MutableState loadingState;

    public AvatarEditCallback(
            AvatarEditScreen screen,
            j_2 model,
            c_2 uploader,
            MutableState photoState,
            MutableState nameState,
            MutableState loadingState
    ) {
        this.screen = screen;
        this.model = model;
        this.uploader = uploader;
        this.photoState = photoState;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object $this$invoke) {
        // The argument is cast to List before the static call, so an input that is not a list
        // throws a ClassCastException, and the result of onPickedImages is returned as is.
        return AvatarEditScreen.onPickedImages(
                screen,
                model,
                uploader,
                photoState,
                nameState,
                loadingState,
                (List) $this$invoke
        );
    }
}
