package com.torvivex.justdating.activity.chat.room.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// Helper class for type token
class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

}
