/*
 * Writes AuthEntity objects into an ObjectBox store and reads their ids. put packs the entity into
 * one native collect call, keyed by property ids taken from AuthEntity_, then copies the id the
 * store assigns back onto the entity. The nested Factory is the one AuthEntity_ exposes so the
 * store can open cursors of this type within a transaction.
 */
package ru.bravania.sdk.auth.data.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AuthEntityCursor extends Cursor<AuthEntity> {
    private static final AuthEntity_.AuthEntityIdGetter ID_GETTER = AuthEntity_.__ID_GETTER;

    /**
     * These ids are copied once from AuthEntity_, so put uses the same ids that class and the
     * model declare: 7, 4 and 5.
     */
    private static final int __ID_userToken = AuthEntity_.userToken.id;
    private static final int __ID_slidUserId = AuthEntity_.slidUserId.id;
    private static final int __ID_slnetUserId = AuthEntity_.slnetUserId.id;

    public AuthEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AuthEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AuthEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AuthEntity entity) {
        String userToken = entity.getUserToken();
        // A null token gets id 0 instead of its property id, so the string slot is treated as
        // empty and no token value is passed.
        int __id1 = userToken != null ? __ID_userToken : 0;

        // Both user ids are passed unconditionally, so a zero id is written as zero rather than
        // skipped. The other slots are filled with 0 or null because this entity has no further
        // properties.
        long __assignedId = collect313311(cursor, entity.getId(),
            3, __id1, userToken, 0, null, 0, null, 0, null,
            __ID_slidUserId, entity.getSlidUserId(),
            __ID_slnetUserId, entity.getSlnetUserId(),
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0);

        // Storing the returned id on the entity keeps the object and its stored row in step for
        // later puts and lookups.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AuthEntity> {
        @Override
        public Cursor<AuthEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AuthEntityCursor(tx, cursor, boxStore);
        }
    }
}
