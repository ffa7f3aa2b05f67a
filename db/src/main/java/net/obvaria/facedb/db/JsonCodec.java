/*
 * Binds the generic sql2java JSON serializers and deserializers to the four row beans: StoreBean,
 * ImageBean, FeatureBean and FaceBean. Each bean gets one Fastjson serializer and deserializer and
 * one Jackson serializer and deserializer. Each of these is a public static nested class whose
 * no-argument constructor passes the bean class to its base. The classes hold no state and no
 * logic of their own; all encoding and decoding is left to the base classes.
 */
package net.obvaria.facedb.db;

import gu.sql2java.json.FastjsonDeserializer;
import gu.sql2java.json.FastjsonSerializer;
import gu.sql2java.json.JacksonDeserializer;
import gu.sql2java.json.JacksonSerializer;

/**
 * POJO序列化和反序列化类
 */
public class JsonCodec {
    /**
     * A public no-argument constructor lets a JSON library create the class by reflection, while
     * the target type is fixed here rather than supplied by the caller.
     */
    public static class StoreBeanFastjsonSerializer extends FastjsonSerializer {
        public StoreBeanFastjsonSerializer() {
            super(StoreBean.class);
        }
    }
    public static class StoreBeanFastjsonDeserializer extends FastjsonDeserializer {
        public StoreBeanFastjsonDeserializer() {
            super(StoreBean.class);
        }
    }
    public static class StoreBeanJacksonSerializer extends JacksonSerializer {
        /**
         * A fixed serialVersionUID keeps Java serialization of instances compatible across
         * rebuilds, and each Jackson class here carries its own value.
         */
        private static final long serialVersionUID = 7193193742788477724L;
        public StoreBeanJacksonSerializer() {
            super(StoreBean.class);
        }
    }public static class StoreBeanJacksonDeserializer extends JacksonDeserializer {
        private static final long serialVersionUID = 4911532849960023014L;
        public StoreBeanJacksonDeserializer() {
            super(StoreBean.class);
        }
    }public static class ImageBeanFastjsonSerializer extends FastjsonSerializer {
        public ImageBeanFastjsonSerializer() {
            super(ImageBean.class);
        }
    }
    public static class ImageBeanFastjsonDeserializer extends FastjsonDeserializer {
        public ImageBeanFastjsonDeserializer() {
            super(ImageBean.class);
        }
    }
    public static class ImageBeanJacksonSerializer extends JacksonSerializer {
        private static final long serialVersionUID = 3501432585475571436L;
        public ImageBeanJacksonSerializer() {
            super(ImageBean.class);
        }
    }public static class ImageBeanJacksonDeserializer extends JacksonDeserializer {
        private static final long serialVersionUID = 4818127161218948473L;
        public ImageBeanJacksonDeserializer() {
            super(ImageBean.class);
        }
    }public static class FeatureBeanFastjsonSerializer extends FastjsonSerializer {
        public FeatureBeanFastjsonSerializer() {
            super(FeatureBean.class);
        }
    }
    public static class FeatureBeanFastjsonDeserializer extends FastjsonDeserializer {
        public FeatureBeanFastjsonDeserializer() {
            super(FeatureBean.class);
        }
    }
    public static class FeatureBeanJacksonSerializer extends JacksonSerializer {
        private static final long serialVersionUID = 1091949132986114527L;
        public FeatureBeanJacksonSerializer() {
            super(FeatureBean.class);
        }
    }public static class FeatureBeanJacksonDeserializer extends JacksonDeserializer {
        private static final long serialVersionUID = -8856980915264917873L;
        public FeatureBeanJacksonDeserializer() {
            super(FeatureBean.class);
        }
    }public static class FaceBeanFastjsonSerializer extends FastjsonSerializer {
        public FaceBeanFastjsonSerializer() {
            super(FaceBean.class);
        }
    }
    public static class FaceBeanFastjsonDeserializer extends FastjsonDeserializer {
        public FaceBeanFastjsonDeserializer() {
            super(FaceBean.class);
        }
    }
    public static class FaceBeanJacksonSerializer extends JacksonSerializer {
        private static final long serialVersionUID = -6738675999318066539L;
        public FaceBeanJacksonSerializer() {
            super(FaceBean.class);
        }
    }public static class FaceBeanJacksonDeserializer extends JacksonDeserializer {
        private static final long serialVersionUID = -6870382049871612803L;
        public FaceBeanJacksonDeserializer() {
            super(FaceBean.class);
        }
    }
}
