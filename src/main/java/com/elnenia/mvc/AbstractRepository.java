/*
 * Base repository that keeps a public back-reference to its owning controller.
 */
package com.elnenia.mvc;

public abstract class AbstractRepository<T extends AbstractController<? extends AbstractRepository>> {

    public T controller;

    public AbstractRepository(T controller) {
        this.controller = controller;

    }
}
