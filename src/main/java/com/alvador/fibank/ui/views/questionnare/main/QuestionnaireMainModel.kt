/*
 * Maps a questionnaire document (page count, type, id and a list of pages) onto a Kotlin data
 * class with Gson, and supplies one fixed three-page questionnaire as sample input in two forms.
 * The companion function feeds its embedded JSON text through JsonParser to get a tree. It then
 * passes that tree to Gson, which fills the four top-level fields and hands each element of the
 * pages array to QuestionnairePageModel. Nothing is cached, so every call repeats the parse and
 * returns a new object graph. The top-level constant carries the same questionnaire as an escaped,
 * concatenated string, so it can be used wherever a compile-time constant string is needed.
 */
package com.alvador.fibank.ui.views.questionnare.main

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class QuestionnaireMainModel(
    @SerializedName(value = "pagesCount", alternate = ["PAGES_COUNT"])
    val pagesCount: Int,
    @SerializedName(value = "questType", alternate = ["QUEST_TYPE"])
    val questionsType: String,
    @SerializedName(value = "questId", alternate = ["QUEST_ID"])
    val questionsId: String,
    @SerializedName(value = "pages", alternate = ["PAGES"])
    val pages: ArrayList<QuestionnairePageModel>,
) {

    /**
     * Gson calls a class's no-argument constructor when one exists, instead of creating the object
     * without running any constructor. So a document that omits a key leaves that field at 0, ""
     * or an empty list rather than null. This matters because the properties are declared
     * non-null, and a Kotlin caller would otherwise hit a null where the type promises none. The
     * same constructor also gives code a blank model to start from before any document is loaded.
     */
    constructor() : this(
        0, "",
        "", arrayListOf()
    )

    /**
     * Holds the single factory function, so it can be called on the class name without an existing
     * instance.
     */
    companion object {
        // Despite its name, it returns a parsed model and not JSON text. It builds the model from
        // the questionnaire literal below, so the result is the same on every call and needs no
        // network or file access. Each call allocates new lists, so changes a caller makes to one
        // result, such as adding a page, do not show up in the next call's result. A change to the
        // literal's keys must keep to the serialized names declared on the fields and on the
        // nested page model, or those values fall back to defaults.
        fun toJson(): QuestionnaireMainModel {

            // The literal is parsed into a JsonObject tree first; the parser ignores JSON
            // whitespace, so the indentation inside the raw string does not affect the result. The
            // document has three pages holding questions 1–5, with answer options nested under
            // "DATA" and, for question 3, two sections under "CHILD_DATA" that each list six
            // ranges. If the text were ever edited into invalid JSON, parseString would throw. If
            // it parsed to something other than an object, asJsonObject would throw instead, and
            // the function would return nothing.
            val jsonModel = JsonParser.parseString(
                """{
    "PAGES_COUNT": 3,
    "QUEST_TYPE": "KYC",
    "QUEST_ID": 1000,
    "PAGES": [
    {
        "PAGE": 1,
        "FIRST_PAGE": "Y",
        "LAST_PAGE": "N",
        "DATA": [
        {
            "ID": 100000,
            "TEXT": "1. Трудова заетост",
            "HINT_AVAILABLE": "N",
            "REQUIRED": "Y",
            "VISUALIZATION_ID": "EXPANDABLE_BOX",
            "MULTI_CHOICE": "N",
            "EXPANDED": "N",
            "HAS_CHILD": "N",
            "SELECTED": "",
            "CHILD_DATA": [],
            "DATA": [
            {
                "ID": 100001,
                "PARENT_ID": 100000,
                "TEXT": "Нает",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "N",
                "REF_KEY": "EMPLOYED",
                "DATA": [
                {
                    "ID": 100037,
                    "PARENT_ID": 100001,
                    "TEXT": "Работодател",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "TEXT_BOX_INPUT",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "EMPLOYER"
                },
                {
                    "ID": 100038,
                    "PARENT_ID": 100001,
                    "TEXT": "Професия",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "DROP_DOWN_LIST",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "PROFESSION"
                }
                ]
            },
            {
                "ID": 100002,
                "PARENT_ID": 100000,
                "TEXT": "Самонает",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                 "REF_KEY": "SELF_EMPLOYED",
                "DATA": []
            },
            {
                "ID": 100003,
                "PARENT_ID": 100000,
                "TEXT": "Безработен",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                                "REF_KEY": "UNEMPLOYED",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100004,
                "PARENT_ID": 100000,
                "TEXT": "Учащ/Студент",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                                "REF_KEY": "STUDENT",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100036,
                "PARENT_ID": 100000,
                "TEXT": "Пенсионер",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                                "REF_KEY": "PENSIONER",
                "IS_LEAF": "Y",
                "DATA": []
            }
            ],
            "IS_LEAF": "P"
        },
        {
            "ID": 100006,
            "TEXT": "2. Произход на средствата, с които ще оперирате и/или се очаква да получавате?",
            "HINT_AVAILABLE": "N",
            "SELECTED": "",
            "REQUIRED": "Y",
            "VISUALIZATION_ID": "EXPANDABLE_BOX",
            "MULTI_CHOICE": "Y",
            "EXPANDED": "N",
            "HAS_CHILD": "N",
            "CHILD_DATA": [],
            "DATA": [
            {
                "ID": 100007,
                "PARENT_ID": 100006,
                "TEXT": "Заплата, пенсия",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100008,
                "PARENT_ID": 100006,
                "TEXT": "Доходи от бизнес, дивиденти",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100039,
                "PARENT_ID": 100006,
                "TEXT": "Спестявания",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100040,
                "PARENT_ID": 100006,
                "TEXT": "Продажба на имущество",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100041,
                "PARENT_ID": 100006,
                "TEXT": "Наем",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100009,
                "PARENT_ID": 100006,
                "TEXT": "Друго",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "TEXT_BOX_INPUT",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            }
            ],
            "IS_LEAF": "P",
            "REF_KEY": "FUNDS_ORIGIN"
        }
        ]
    },
    {
        "PAGE": 2,
        "FIRST_PAGE": "N",
        "LAST_PAGE": "N",
        "DATA": [
        {
            "ID": 100010,
            "TEXT": "3. Очакван годишен приход/оборот през следващите 2 години* в BGN",
            "HINT_AVAILABLE": "Y",
            "HINT": "* считано от датата на попълване на този въпросник",
            "REQUIRED": "Y",
            "VISUALIZATION_ID": "EXPANDABLE_BOX",
            "MULTI_CHOICE": "N",
            "EXPANDED": "Y",
            "HAS_CHILD": "Y",
            "CHILD_DATA": [
            {
                "ID": 100011,
                "PARENT_ID": 100010,
                "TEXT": "Първа година",
                "HINT_AVAILABLE": "N",
                "REQUIRED": "Y",
                "VISUALIZATION_ID": "SECTION",
                "MULTI_CHOICE": "N",
                "EXPANDED": "Y",
                "DATA": [
                {
                    "ID": 100012,
                    "PARENT_ID": 100011,
                    "TEXT": "до 10 000 BGN.",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT1",
                    "DATA": []
                },
                {
                    "ID": 100013,
                    "PARENT_ID": 100011,
                    "TEXT": "над 10 000 BGN до 50 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT2",
                    "DATA": []
                },
                {
                    "ID": 100014,
                    "PARENT_ID": 100011,
                    "TEXT": "над 50 000 BGN до 100 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT3",
                    "DATA": []
                },
                {
                    "ID": 100015,
                    "PARENT_ID": 100011,
                    "TEXT": "над 100 000 BGN до 500 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT4",
                    "DATA": []
                },
                {
                    "ID": 100016,
                    "PARENT_ID": 100011,
                    "TEXT": "над 500 000 BGN до 1 000 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT5",
                    "DATA": []
                },
                {
                    "ID": 100034,
                    "PARENT_ID": 100011,
                    "TEXT": "над 1 000 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT6",
                    "DATA": []
                }
                ],
                "IS_LEAF": "N",
                "REF_KEY": "FIRST_YEAR"
            },
            {
                "ID": 100017,
                "PARENT_ID": 100010,
                "TEXT": "Втора година",
                "HINT_AVAILABLE": "N",
                "REQUIRED": "Y",
                "VISUALIZATION_ID": "SECTION",
                "MULTI_CHOICE": "N",
                "EXPANDED": "N",
                "DATA": [
                {
                    "ID": 100018,
                    "PARENT_ID": 100017,
                    "TEXT": "до 10 000 BGN.",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT1",
                    "DATA": []
                },
                {
                    "ID": 100019,
                    "PARENT_ID": 100017,
                    "TEXT": "над 10 000 BGN до 50 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT2",
                    "DATA": []
                },
                {
                    "ID": 100020,
                    "PARENT_ID": 100017,
                    "TEXT": "над 50 000 BGN до 100 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT3",
                    "DATA": []
                },
                {
                    "ID": 100021,
                    "PARENT_ID": 100017,
                    "TEXT": "над 100 000 BGN до 500 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT4",
                    "DATA": []
                },
                {
                    "ID": 100022,
                    "PARENT_ID": 100017,
                    "TEXT": "над 500 000 BGN до 1 000 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT5",
                    "DATA": []
                },
                {
                    "ID": 100035,
                    "PARENT_ID": 100017,
                    "TEXT": "над 1 000 000 BGN",
                    "HINT_AVAILABLE": "N",
                    "VISUALIZATION_ID": "BOX_1",
                    "DATA_MULTI_FILE_ID": "",
                    "IS_LEAF": "Y",
                    "REF_KEY": "LIMIT6",
                    "DATA": []
                }
                ],
                "IS_LEAF": "N",
                "REF_KEY": "SECOND_YEAR"
            }
            ],
            "DATA": [],
            "IS_LEAF": "P",
            "REF_KEY": "EXP_ANNUAL_TURNOVER"
        }
        ]
    },
    {
        "PAGE": 3,
        "FIRST_PAGE": "N",
        "LAST_PAGE": "Y",
        "DATA": [
        {
            "ID": 100023,
            "TEXT": "4. Цел на откриване на сметката",
            "HINT_AVAILABLE": "N",
            "REQUIRED": "Y",
            "VISUALIZATION_ID": "EXPANDABLE_BOX",
            "MULTI_CHOICE": "Y",
            "EXPANDED": "N",
            "HAS_CHILD": "N",
            "CHILD_DATA": [],
            "DATA": [
            {
                "ID": 100024,
                "PARENT_ID": 100023,
                "TEXT": "Получаване на заплата",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100025,
                "PARENT_ID": 100023,
                "TEXT": "Съхраняване на спестявания",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100026,
                "PARENT_ID": 100023,
                "TEXT": "Интернет банкиране",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100027,
                "PARENT_ID": 100023,
                "TEXT": "Друго",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "TEXT_BOX_INPUT",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            }
            ],
            "IS_LEAF": "P"
        },
        {
            "ID": 100028,
            "TEXT": "5. Действителен обем на приходите през последната година?",
            "HINT_AVAILABLE": "N",
            "REQUIRED": "Y",
            "VISUALIZATION_ID": "EXPANDABLE_BOX",
            "MULTI_CHOICE": "N",
            "EXPANDED": "N",
            "HAS_CHILD": "N",
            "CHILD_DATA": [],
            "DATA": [
            {
                "ID": 100029,
                "PARENT_ID": 100028,
                "TEXT": "до 10 000 BGN.",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100030,
                "PARENT_ID": 100028,
                "TEXT": "над 10 000 BGN до 50 000 BGN",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100031,
                "PARENT_ID": 100028,
                "TEXT": "над 50 000 BGN до 100 000 BGN",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100032,
                "PARENT_ID": 100028,
                "TEXT": "над 100 000 BGN до 500 000 BGN",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100033,
                "PARENT_ID": 100028,
                "TEXT": "над 500 000 BGN до 1 000 000 BGN",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            },
            {
                "ID": 100042,
                "PARENT_ID": 100028,
                "TEXT": "над 1 000 000 BGN",
                "HINT_AVAILABLE": "N",
                "VISUALIZATION_ID": "BOX_1",
                "DATA_MULTI_FILE_ID": "",
                "IS_LEAF": "Y",
                "DATA": []
            }
            ],
            "IS_LEAF": "P"
        }
        ]
    }
    ],
    "QUEST_LANG": "bg"
}""".trimIndent()
            ).asJsonObject

            // Binds the tree to the model through the annotated names above. "QUEST_ID" is the
            // JSON number 1000, but Gson's string adapter reads a number token as its text, so
            // questionsId becomes "1000". The other traced values are pagesCount = 3,
            // questionsType = "KYC" and pages.size = 3, with the pages in document order: PAGE 1,
            // 2, then 3. A fresh Gson instance is created per call, so no configuration is shared
            // with other code.
            return Gson().fromJson(jsonModel, QuestionnaireMainModel::class.java)

        }
    }
}

/**
 * Holds the same three-page questionnaire as the raw string in the companion function. Here it is
 * built from quoted pieces joined with + and explicit \n line breaks, with every inner quote
 * escaped. Because it is a const val, every piece must be a string literal, so it cannot be built
 * from other values at run time. To get a model from it, it would go through the same two steps
 * the companion uses: JsonParser.parseString, then Gson().fromJson into QuestionnaireMainModel. An
 * edit to the questionnaire in one place does not carry over to the other copy.
 */
const val TEST_OBJECT = "{\n" +
        "    \"PAGES_COUNT\": 3,\n" +
        "    \"QUEST_TYPE\": \"KYC\",\n" +
        "    \"QUEST_ID\": 1000,\n" +
        "    \"PAGES\": [\n" +
        "    {\n" +
        "        \"PAGE\": 1,\n" +
        "        \"FIRST_PAGE\": \"Y\",\n" +
        "        \"LAST_PAGE\": \"N\",\n" +
        "        \"DATA\": [\n" +
        "        {\n" +
        "            \"ID\": 100000,\n" +
        "            \"TEXT\": \"1. Трудова заетост\",\n" +
        "            \"HINT_AVAILABLE\": \"N\",\n" +
        "            \"REQUIRED\": \"Y\",\n" +
        "            \"VISUALIZATION_ID\": \"EXPANDABLE_BOX\",\n" +
        "            \"MULTI_CHOICE\": \"N\",\n" +
        "            \"EXPANDED\": \"N\",\n" +
        "            \"HAS_CHILD\": \"N\",\n" +
        "            \"SELECTED\": \"\",\n" +
        "            \"CHILD_DATA\": [],\n" +
        "            \"DATA\": [\n" +
        "            {\n" +
        "                \"ID\": 100001,\n" +
        "                \"PARENT_ID\": 100000,\n" +
        "                \"TEXT\": \"Нает\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"N\",\n" +
        "                \"REF_KEY\": \"EMPLOYED\",\n" +
        "                \"DATA\": [\n" +
        "                {\n" +
        "                    \"ID\": 100037,\n" +
        "                    \"PARENT_ID\": 100001,\n" +
        "                    \"TEXT\": \"Работодател\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"TEXT_BOX_INPUT\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"EMPLOYER\"\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100038,\n" +
        "                    \"PARENT_ID\": 100001,\n" +
        "                    \"TEXT\": \"Професия\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"DROP_DOWN_LIST\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"PROFESSION\"\n" +
        "                }\n" +
        "                ]\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100002,\n" +
        "                \"PARENT_ID\": 100000,\n" +
        "                \"TEXT\": \"Самонает\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                 \"REF_KEY\": \"SELF_EMPLOYED\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100003,\n" +
        "                \"PARENT_ID\": 100000,\n" +
        "                \"TEXT\": \"Безработен\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                                \"REF_KEY\": \"UNEMPLOYED\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100004,\n" +
        "                \"PARENT_ID\": 100000,\n" +
        "                \"TEXT\": \"Учащ/Студент\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                                \"REF_KEY\": \"STUDENT\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100036,\n" +
        "                \"PARENT_ID\": 100000,\n" +
        "                \"TEXT\": \"Пенсионер\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                                \"REF_KEY\": \"PENSIONER\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            }\n" +
        "            ],\n" +
        "            \"IS_LEAF\": \"P\"\n" +
        "        },\n" +
        "        {\n" +
        "            \"ID\": 100006,\n" +
        "            \"TEXT\": \"2. Произход на средствата, с които ще оперирате и/или се очаква да получавате?\",\n" +
        "            \"HINT_AVAILABLE\": \"N\",\n" +
        "            \"SELECTED\": \"\",\n" +
        "            \"REQUIRED\": \"Y\",\n" +
        "            \"VISUALIZATION_ID\": \"EXPANDABLE_BOX\",\n" +
        "            \"MULTI_CHOICE\": \"Y\",\n" +
        "            \"EXPANDED\": \"N\",\n" +
        "            \"HAS_CHILD\": \"N\",\n" +
        "            \"CHILD_DATA\": [],\n" +
        "            \"DATA\": [\n" +
        "            {\n" +
        "                \"ID\": 100007,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Заплата, пенсия\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100008,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Доходи от бизнес, дивиденти\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100039,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Спестявания\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100040,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Продажба на имущество\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100041,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Наем\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100009,\n" +
        "                \"PARENT_ID\": 100006,\n" +
        "                \"TEXT\": \"Друго\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"TEXT_BOX_INPUT\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            }\n" +
        "            ],\n" +
        "            \"IS_LEAF\": \"P\",\n" +
        "            \"REF_KEY\": \"FUNDS_ORIGIN\"\n" +
        "        }\n" +
        "        ]\n" +
        "    },\n" +
        "    {\n" +
        "        \"PAGE\": 2,\n" +
        "        \"FIRST_PAGE\": \"N\",\n" +
        "        \"LAST_PAGE\": \"N\",\n" +
        "        \"DATA\": [\n" +
        "        {\n" +
        "            \"ID\": 100010,\n" +
        "            \"TEXT\": \"3. Очакван годишен приход/оборот през следващите 2 години* в BGN\",\n" +
        "            \"HINT_AVAILABLE\": \"Y\",\n" +
        "            \"HINT\": \"* считано от датата на попълване на този въпросник\",\n" +
        "            \"REQUIRED\": \"Y\",\n" +
        "            \"VISUALIZATION_ID\": \"EXPANDABLE_BOX\",\n" +
        "            \"MULTI_CHOICE\": \"N\",\n" +
        "            \"EXPANDED\": \"Y\",\n" +
        "            \"HAS_CHILD\": \"Y\",\n" +
        "            \"CHILD_DATA\": [\n" +
        "            {\n" +
        "                \"ID\": 100011,\n" +
        "                \"PARENT_ID\": 100010,\n" +
        "                \"TEXT\": \"Първа година\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"REQUIRED\": \"Y\",\n" +
        "                \"VISUALIZATION_ID\": \"SECTION\",\n" +
        "                \"MULTI_CHOICE\": \"N\",\n" +
        "                \"EXPANDED\": \"Y\",\n" +
        "                \"DATA\": [\n" +
        "                {\n" +
        "                    \"ID\": 100012,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"до 10 000 BGN.\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT1\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100013,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"над 10 000 BGN до 50 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT2\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100014,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"над 50 000 BGN до 100 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT3\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100015,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"над 100 000 BGN до 500 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT4\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100016,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"над 500 000 BGN до 1 000 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT5\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100034,\n" +
        "                    \"PARENT_ID\": 100011,\n" +
        "                    \"TEXT\": \"над 1 000 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT6\",\n" +
        "                    \"DATA\": []\n" +
        "                }\n" +
        "                ],\n" +
        "                \"IS_LEAF\": \"N\",\n" +
        "                \"REF_KEY\": \"FIRST_YEAR\"\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100017,\n" +
        "                \"PARENT_ID\": 100010,\n" +
        "                \"TEXT\": \"Втора година\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"REQUIRED\": \"Y\",\n" +
        "                \"VISUALIZATION_ID\": \"SECTION\",\n" +
        "                \"MULTI_CHOICE\": \"N\",\n" +
        "                \"EXPANDED\": \"N\",\n" +
        "                \"DATA\": [\n" +
        "                {\n" +
        "                    \"ID\": 100018,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"до 10 000 BGN.\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT1\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100019,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"над 10 000 BGN до 50 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT2\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100020,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"над 50 000 BGN до 100 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT3\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100021,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"над 100 000 BGN до 500 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT4\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100022,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"над 500 000 BGN до 1 000 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT5\",\n" +
        "                    \"DATA\": []\n" +
        "                },\n" +
        "                {\n" +
        "                    \"ID\": 100035,\n" +
        "                    \"PARENT_ID\": 100017,\n" +
        "                    \"TEXT\": \"над 1 000 000 BGN\",\n" +
        "                    \"HINT_AVAILABLE\": \"N\",\n" +
        "                    \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                    \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                    \"IS_LEAF\": \"Y\",\n" +
        "                    \"REF_KEY\": \"LIMIT6\",\n" +
        "                    \"DATA\": []\n" +
        "                }\n" +
        "                ],\n" +
        "                \"IS_LEAF\": \"N\",\n" +
        "                \"REF_KEY\": \"SECOND_YEAR\"\n" +
        "            }\n" +
        "            ],\n" +
        "            \"DATA\": [],\n" +
        "            \"IS_LEAF\": \"P\",\n" +
        "            \"REF_KEY\": \"EXP_ANNUAL_TURNOVER\"\n" +
        "        }\n" +
        "        ]\n" +
        "    },\n" +
        "    {\n" +
        "        \"PAGE\": 3,\n" +
        "        \"FIRST_PAGE\": \"N\",\n" +
        "        \"LAST_PAGE\": \"Y\",\n" +
        "        \"DATA\": [\n" +
        "        {\n" +
        "            \"ID\": 100023,\n" +
        "            \"TEXT\": \"4. Цел на откриване на сметката\",\n" +
        "            \"HINT_AVAILABLE\": \"N\",\n" +
        "            \"REQUIRED\": \"Y\",\n" +
        "            \"VISUALIZATION_ID\": \"EXPANDABLE_BOX\",\n" +
        "            \"MULTI_CHOICE\": \"Y\",\n" +
        "            \"EXPANDED\": \"N\",\n" +
        "            \"HAS_CHILD\": \"N\",\n" +
        "            \"CHILD_DATA\": [],\n" +
        "            \"DATA\": [\n" +
        "            {\n" +
        "                \"ID\": 100024,\n" +
        "                \"PARENT_ID\": 100023,\n" +
        "                \"TEXT\": \"Получаване на заплата\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100025,\n" +
        "                \"PARENT_ID\": 100023,\n" +
        "                \"TEXT\": \"Съхраняване на спестявания\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100026,\n" +
        "                \"PARENT_ID\": 100023,\n" +
        "                \"TEXT\": \"Интернет банкиране\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100027,\n" +
        "                \"PARENT_ID\": 100023,\n" +
        "                \"TEXT\": \"Друго\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"TEXT_BOX_INPUT\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            }\n" +
        "            ],\n" +
        "            \"IS_LEAF\": \"P\"\n" +
        "        },\n" +
        "        {\n" +
        "            \"ID\": 100028,\n" +
        "            \"TEXT\": \"5. Действителен обем на приходите през последната година?\",\n" +
        "            \"HINT_AVAILABLE\": \"N\",\n" +
        "            \"REQUIRED\": \"Y\",\n" +
        "            \"VISUALIZATION_ID\": \"EXPANDABLE_BOX\",\n" +
        "            \"MULTI_CHOICE\": \"N\",\n" +
        "            \"EXPANDED\": \"N\",\n" +
        "            \"HAS_CHILD\": \"N\",\n" +
        "            \"CHILD_DATA\": [],\n" +
        "            \"DATA\": [\n" +
        "            {\n" +
        "                \"ID\": 100029,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"до 10 000 BGN.\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100030,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"над 10 000 BGN до 50 000 BGN\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100031,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"над 50 000 BGN до 100 000 BGN\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100032,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"над 100 000 BGN до 500 000 BGN\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100033,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"над 500 000 BGN до 1 000 000 BGN\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            },\n" +
        "            {\n" +
        "                \"ID\": 100042,\n" +
        "                \"PARENT_ID\": 100028,\n" +
        "                \"TEXT\": \"над 1 000 000 BGN\",\n" +
        "                \"HINT_AVAILABLE\": \"N\",\n" +
        "                \"VISUALIZATION_ID\": \"BOX_1\",\n" +
        "                \"DATA_MULTI_FILE_ID\": \"\",\n" +
        "                \"IS_LEAF\": \"Y\",\n" +
        "                \"DATA\": []\n" +
        "            }\n" +
        "            ],\n" +
        "            \"IS_LEAF\": \"P\"\n" +
        "        }\n" +
        "        ]\n" +
        "    }\n" +
        "    ],\n" +
        "    \"QUEST_LANG\": \"bg\"\n" +
        "}"
