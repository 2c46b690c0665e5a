/*
 * Describes AuthEntity to ObjectBox: its table name, entity id, four properties with their ids and
 * column names, its id property, and how to read an id and create a cursor. AuthEntityCursor and
 * MyObjectBox use these static fields. The numeric ids must stay equal to those in MyObjectBox's
 * model, because the cursor writes values by them.
 */
package ru.bravania.sdk.auth.data.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AuthEntity_ implements EntityInfo<AuthEntity> {

    public static final String __DB_NAME = "tbl_auth";

    /**
     * Matches the entity id given to tbl_auth in MyObjectBox, where it is also recorded as the
     * last entity id.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "AuthEntity";

    public static final Class<AuthEntity> __ENTITY_CLASS = AuthEntity.class;

    public static final CursorFactory<AuthEntity> __CURSOR_FACTORY = new AuthEntityCursor.Factory();

    static final AuthEntityIdGetter __ID_GETTER = new AuthEntityIdGetter();

    /**
     * __INSTANCE must be assigned before the Property fields below, because each one is
     * constructed with it; moving it lower would hand them null.
     */
    public final static AuthEntity_ __INSTANCE = new AuthEntity_();

    /**
     * The arguments after the entity are ordinal, property id, type, field name, id flag and
     * column name. Here the ordinal is 0, the property id is 1 and the id flag is true.
     */
    public final static Property<AuthEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The token is stored in column slid_user_token under property id 7. That is the id the cursor
     * uses and the model lists as the last property id.
     */
    public final static Property<AuthEntity> userToken = new Property<>(__INSTANCE, 1, 7, String.class, "userToken", false, "slid_user_token");

    public final static Property<AuthEntity> slidUserId = new Property<>(__INSTANCE, 2, 4, long.class, "slidUserId", false, "slid_user_id");

    public final static Property<AuthEntity> slnetUserId = new Property<>(__INSTANCE, 3, 5, long.class, "slnetUserId", false, "slnet_user_id");

    /**
     * Array order follows the ordinals 0 to 3 given above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AuthEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        userToken,
        slidUserId,
        slnetUserId
    };

    public final static Property<AuthEntity> __ID_PROPERTY = id;

    static final class AuthEntityIdGetter implements IdGetter<AuthEntity> {
        @Override
        public long getId(AuthEntity object) {
            // The id is read straight from the entity; the cursor's getId relies on this getter.
            return object.getId();
        }
    }

    @Override
    public Class<AuthEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<AuthEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AuthEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<AuthEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<AuthEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
}
