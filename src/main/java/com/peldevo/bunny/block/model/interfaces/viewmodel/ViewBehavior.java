package com.peldevo.bunny.block.model.interfaces.viewmodel;

/**
 * What a view model asks of its page.
 */
public interface ViewBehavior {
    void showEmptyUI(Boolean status);

    void navigateTo(Class<?> cls);

    void finishPage(boolean flag);
}
