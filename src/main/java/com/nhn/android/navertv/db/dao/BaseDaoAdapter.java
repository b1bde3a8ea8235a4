/*
 * Forwards each write, varargs and List forms alike, unchanged to the BaseDao given to the
 * constructor, returning its counts and letting its exceptions through.
 */
package com.nhn.android.navertv.db.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.entity.BaseEntity;

import java.util.List;

/**
 * <pre>
 * {@link ArrayDao}와 {@link ListDao}를 동시에 처리하기 위한 Adapter 클래스.
 * sub class에서 {@link BaseDao}에 대하여 @Dao 어노테이션을 붙여주어야 하고, 생성자에 생성된 DB Dao 객체를 넣어주면 된다.
 * </pre>
 */
public abstract class BaseDaoAdapter<T extends BaseEntity> implements BaseDao<T> {
    /**
     * Never null-checked, so a null argument fails only on the first forwarded call, with
     * NullPointerException.
     */
    private final BaseDao<T> baseDao;

    public BaseDaoAdapter(BaseDao<T> baseDao) {
        this.baseDao = baseDao;
    }

    @Override
    public int delete(@NonNull T... object) {
        return baseDao.delete(object);
    }

    @Override
    @SafeVarargs
    public final void insert(@NonNull T... object) throws SQLiteConstraintException {
        baseDao.insert(object);
    }

    @Override
    @SafeVarargs
    public final void insertOnConflictIgnore(@NonNull T... object) {
        baseDao.insertOnConflictIgnore(object);
    }

    @Override
    @SafeVarargs
    public final void insertOrUpdate(@NonNull T... object) {
        baseDao.insertOrUpdate(object);
    }

    @Override
    @SafeVarargs
    public final int update(@NonNull T... object) {
        return baseDao.update(object);
    }

    /**
     * Delete is left non-final in both forms, so it is the only write a subclass can override.
     */
    @Override
    public int delete(@NonNull List<T> object) {
        return baseDao.delete(object);
    }

    @Override
    public final void insert(@NonNull List<T> object) throws SQLiteConstraintException {
        baseDao.insert(object);
    }

    @Override
    public final void insertOnConflictIgnore(@NonNull List<T> object) {
        baseDao.insertOnConflictIgnore(object);
    }

    @Override
    public final void insertOrUpdate(@NonNull List<T> object) {
        baseDao.insertOrUpdate(object);
    }

    @Override
    public final int update(@NonNull List<T> object) {
        return baseDao.update(object);
    }
}
