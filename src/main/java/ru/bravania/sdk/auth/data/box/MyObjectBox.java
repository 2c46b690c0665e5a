/*
 * Builds the ObjectBox model for the auth store and returns a BoxStoreBuilder already registered
 * with AuthEntity_. The model has a single entity, tbl_auth, and its entity, property and index
 * ids must match those declared in AuthEntity_.
 */
package ru.bravania.sdk.auth.data.box;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        // The model bytes are built first, because the builder is constructed from them before the
        // entity info is attached.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AuthEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id and index id in use, both 2 here, so the model knows which
        // ids are already taken.
        modelBuilder.lastEntityId(2, 5530905807041903229L);
        modelBuilder.lastIndexId(2, 7828000452657083083L);
        // No relations exist, so the last relation id is zero.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityAuthEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityAuthEntity(ModelBuilder modelBuilder) {
        // The entity is registered under the name tbl_auth, matching AuthEntity_.__DB_NAME.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("tbl_auth");
        entityBuilder.id(2, 5530905807041903229L).lastPropertyId(7, 8294454952922340053L);
        entityBuilder.property("id", 6)
            .id(1, 6470149801700681012L).flags(1);
        // This is the only indexed property. Its index id 2 matches lastIndexId, and its property
        // id 7 matches lastPropertyId and AuthEntity_.userToken.
        entityBuilder.property("slid_user_token", 9)
            .secondaryName("userToken")
            .id(7, 8294454952922340053L).flags(2048)
            .indexId(2, 7828000452657083083L);
        // secondaryName holds the field name that AuthEntity_ gives this property. Property id 4
        // is the id the cursor passes for slidUserId.
        entityBuilder.property("slid_user_id", 6)
            .secondaryName("slidUserId")
            .id(4, 8448996570808438994L);
        entityBuilder.property("slnet_user_id", 6)
            .secondaryName("slnetUserId")
            .id(5, 1303466910075592535L);
        entityBuilder.entityDone();
    }
}
