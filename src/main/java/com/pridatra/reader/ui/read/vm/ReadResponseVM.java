/*
 * Turns a reading response from the network layer into a Book for the page code. getBook builds a
 * new Book on every call. It copies each text field only when that field is non-empty, so null or
 * empty values leave the Book's own defaults in place. arlength is copied as is.
 */
package com.pridatra.reader.ui.read.vm;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pridatra.reader.ui.read.pageutil.Book;
import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.response.ReadResponse;

public class ReadResponseVM<T extends ReadResponse> extends VM<T> {

    public ReadResponseVM(@NonNull T model) {
        super(model);
    }

    /**
     * Nothing is cached; each call reads the model again, so two calls give two separate Book
     * objects.
     */
    public Book getBook() {
        Book book = new Book();
        String name = getModel().getName();
        if (!TextUtils.isEmpty(name)) {
            book.setName(name);
        }
        String author = getModel().getAuthor();
        if (!TextUtils.isEmpty(author)) {
            book.setAuthor(author);
        }
        // The view field is stored as the read count.
        String view = getModel().getView();
        if (!TextUtils.isEmpty(view)) {
            book.setReadCount(view);
        }
        String nextid = getModel().getNextid();
        if (!TextUtils.isEmpty(nextid)) {
            book.setNextid(nextid);
        }
        String previd = getModel().getPrevid();
        if (!TextUtils.isEmpty(previd)) {
            book.setPrevid(previd);
        }
        String nextcolumn = getModel().getNextcolumn();
        if (!TextUtils.isEmpty(nextcolumn)) {
            book.setNextcolumn(nextcolumn);
        }
        String priorcolumn = getModel().getPriorcolumn();
        if (!TextUtils.isEmpty(priorcolumn)) {
            book.setPriorcolumn(priorcolumn);
        }
        // The column names go to nextName and priorName, apart from the nextcolumn and priorcolumn
        // values set above.
        String nextcolumnname = getModel().getNextcolumnname();
        if (!TextUtils.isEmpty(nextcolumnname)) {
            book.setNextName(nextcolumnname);
        }
        String priorcolumnname = getModel().getPriorcolumnname();
        if (!TextUtils.isEmpty(priorcolumnname)) {
            book.setPriorName(priorcolumnname);
        }
        String type = getModel().getType();
        if (!TextUtils.isEmpty(type)) {
            book.setType(type);
        }
        // arlength has no emptiness check, so a zero is copied too.
        int arlength = getModel().getArlength();
        book.setArlength(arlength);
        String content = getModel().getContent();
        if (!TextUtils.isEmpty(content)) {
            book.setContent(content);
        }
        return book;
    }

}
