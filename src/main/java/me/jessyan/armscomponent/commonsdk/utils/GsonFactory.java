/*
 * Builds a Gson whose deserializer for HashMap.class keeps each JSON value's own kind. Top-level
 * entries of a JSON object become null, Boolean, String, Long or Double, while nested objects and
 * arrays stay as JsonElement. Use it where a response is read as a loose HashMap<String, Object>.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GsonFactory {

    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(HashMap.class, new JsonDeserializer<HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT,
                                                               JsonDeserializationContext context)
                            throws JsonParseException {
                            // Only top-level entries are converted. Input that is not a JSON
                            // object makes getAsJsonObject throw IllegalStateException.
                            return deserializeMap(json, typeOfT, context);
                    }

                    public HashMap<String, Object> deserializeMap(JsonElement json, Type typeOfT,
                                                               JsonDeserializationContext context)
                            throws JsonParseException {
                        HashMap<String, Object> map = new HashMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            JsonElement value = entry.getValue();
                            if(value.isJsonNull()){
                                //序列化 解决 null 为 "null"问题
                                map.put(entry.getKey(), null);
                            } else if(value.isJsonPrimitive()){
                                JsonPrimitive primitive = value.getAsJsonPrimitive();
                                if(primitive.isBoolean()){
                                    //序列化 解决 true 为 1.0的问题
                                    map.put(entry.getKey(), value.getAsBoolean());
                                }else if(primitive.isString()){
                                    map.put(entry.getKey(),value.getAsString());
                                }else if(primitive.isNumber()){
                                    //序列化 保持数值精度
                                    double data = value.getAsNumber().doubleValue();
                                    // Values above Long.MAX_VALUE stay Double. Below that the
                                    // long is read from the JSON text itself, so 2^53 + 1 keeps
                                    // its last digit; 3.0 becomes Long 3 and 2.5 stays Double 2.5.
                                    // Below Long.MIN_VALUE the long wraps, the equality test fails
                                    // and Double is kept.
                                    if(data > Long.MAX_VALUE){
                                        map.put(entry.getKey(),data);
                                    }else{
                                        long longData = value.getAsNumber().longValue();
                                        if(data == longData){
                                            map.put(entry.getKey(),longData);
                                        }else{
                                            map.put(entry.getKey(),data);
                                        }
                                    }
                                }
                            }else{
                                // Nested objects and arrays are stored as their JsonElement, not
                                // turned into maps or lists.
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                        return map;
                    }
                }).create();
    }
}
