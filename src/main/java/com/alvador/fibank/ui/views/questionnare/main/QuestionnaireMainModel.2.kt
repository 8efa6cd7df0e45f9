package com.alvador.fibank.ui.views.questionnare.main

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
